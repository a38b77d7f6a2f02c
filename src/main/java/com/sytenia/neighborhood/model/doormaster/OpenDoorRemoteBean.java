/*
 * Wraps one OpenDoorRemoteInfo payload in the PropertyBaseBean envelope; data is null until
 * setData is called.
 */
package com.sytenia.neighborhood.model.doormaster;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class OpenDoorRemoteBean extends PropertyBaseBean {

    private OpenDoorRemoteInfo data;

    public OpenDoorRemoteInfo getData() {
        return data;
    }

    public void setData(OpenDoorRemoteInfo data) {
        this.data = data;
    }

}
