/*
 * Wraps one ApplyRoom payload in the PropertyBaseBean envelope; data stays null until setData is
 * called.
 */
package com.sytenia.neighborhood.model.bind;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class ApplyRoomBean extends PropertyBaseBean {

    private ApplyRoom data;

    public ApplyRoom getData() {
        return data;
    }

    public void setData(ApplyRoom data) {
        this.data = data;
    }

}
