/*
 * Wraps a single EvaInfoBean in data over the PropertyBaseBean base; getData returns null until
 * setData runs.
 */
package com.sytenia.neighborhood.groupon.bean;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class EvaInfo extends PropertyBaseBean {

    private EvaInfoBean data;

    public EvaInfoBean getData() {
        return data;
    }

    public void setData(EvaInfoBean data) {
        this.data = data;
    }
}
