/*
 * Holds one ChooseAddressResultBean as data over the PropertyBaseBean base, with a plain getter
 * and setter and no validation.
 */
package com.sytenia.neighborhood.groupon.bean;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class ChooseAdressResult extends PropertyBaseBean {

    private ChooseAddressResultBean data;

    public ChooseAddressResultBean getData() {
        return data;
    }

    public void setData(ChooseAddressResultBean data) {
        this.data = data;
    }
}
