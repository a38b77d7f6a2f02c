/*
 * Adds a single RulesInfo payload in the data field to the fields inherited from PropertyBaseBean.
 */
package com.sytenia.neighborhood.community.model;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class RulesBean extends PropertyBaseBean{

    private RulesInfo data;

    public RulesInfo getData() {
        return data;
    }

    public void setData(RulesInfo data) {
        this.data = data;
    }

}
