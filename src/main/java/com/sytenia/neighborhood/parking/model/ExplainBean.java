/*
 * Response wrapper whose data holds a single ExplainDataBean, alongside the response fields
 * inherited from PropertyBaseBean.
 */
package com.sytenia.neighborhood.parking.model;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class ExplainBean extends PropertyBaseBean {

    private ExplainDataBean data;

    public ExplainDataBean getData() {
        return data;
    }

    public void setData(ExplainDataBean data) {
        this.data = data;
    }

}
