/*
 * Extends PropertyBaseBean with a single PropertyADBean in data, which is null until set and
 * reached through plain accessors.
 */
package com.sytenia.neighborhood.model.adv;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class PropertyAdInfoBean extends PropertyBaseBean {
    private PropertyADBean data;

    public PropertyADBean getData() {
        return data;
    }

    public void setData(PropertyADBean data) {
        this.data = data;
    }
}
