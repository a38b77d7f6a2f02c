/*
 * Response wrapper holding one TempStopInfoBean in data, plus the response fields inherited from
 * PropertyBaseBean.
 */
package com.sytenia.neighborhood.parking.model;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class TempStopBean extends PropertyBaseBean {
    private TempStopInfoBean data;

    public TempStopInfoBean getData() {
        return data;
    }

    public void setData(TempStopInfoBean data) {
        this.data = data;
    }

}
