/*
 * Carries a list of ChooseAddressListBean entries in data over the PropertyBaseBean base; the list
 * is stored and returned by reference, not copied.
 */
package com.sytenia.neighborhood.groupon.bean;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.util.List;

public class ChooseAdress extends PropertyBaseBean {

    private List<ChooseAddressListBean> data;

    public List<ChooseAddressListBean> getData() {
        return data;
    }

    public void setData(List<ChooseAddressListBean> data) {
        this.data = data;
    }
}
