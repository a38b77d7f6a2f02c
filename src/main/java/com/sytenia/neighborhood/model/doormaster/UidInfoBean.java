/*
 * Wraps one UidInfo payload in the PropertyBaseBean envelope; data stays null until setData is
 * called.
 */
package com.sytenia.neighborhood.model.doormaster;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class UidInfoBean extends PropertyBaseBean {

    private UidInfo data;

    public UidInfo getData() {
        return data;
    }

    public void setData(UidInfo data) {
        this.data = data;
    }

}
