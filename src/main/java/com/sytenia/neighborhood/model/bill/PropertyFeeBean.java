/*
 * Wraps one FeeDataBean payload in the PropertyBaseBean envelope; data stays null until setData is
 * called.
 */
package com.sytenia.neighborhood.model.bill;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class PropertyFeeBean extends PropertyBaseBean {

    private FeeDataBean data;

    public FeeDataBean getData() {
        return data;
    }

    public void setData(FeeDataBean data) {
        this.data = data;
    }

}
