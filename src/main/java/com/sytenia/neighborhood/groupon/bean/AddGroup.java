/*
 * Carries a list of AddGroupBean entries in data, alongside whatever the PropertyBaseBean base
 * holds.
 */
package com.sytenia.neighborhood.groupon.bean;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.util.List;

public class AddGroup extends PropertyBaseBean {

    private List<AddGroupBean> data;

    /**
     * Returns the stored list itself, or null until setData is called.
     */
    public List<AddGroupBean> getData() {
        return data;
    }

    public void setData(List<AddGroupBean> data) {
        this.data = data;
    }
}
