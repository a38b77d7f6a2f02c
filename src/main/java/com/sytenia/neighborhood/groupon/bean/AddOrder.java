/*
 * Holds a single AddOrderBean as its data payload on top of the PropertyBaseBean base; data stays
 * null until set.
 */
package com.sytenia.neighborhood.groupon.bean;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class AddOrder extends PropertyBaseBean {

    private AddOrderBean data;

    public AddOrderBean getData() {
        return data;
    }

    public void setData(AddOrderBean data) {
        this.data = data;
    }
}
