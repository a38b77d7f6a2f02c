/*
 * Response wrapper carrying a list of PayHistoryInfoBean in data, plus the response fields
 * inherited from PropertyBaseBean.
 */
package com.sytenia.neighborhood.parking.model;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.util.List;

public class PayHistoryBean extends PropertyBaseBean {


    private List<PayHistoryInfoBean> data;

    public List<PayHistoryInfoBean> getData() {
        return data;
    }

    public void setData(List<PayHistoryInfoBean> data) {
        this.data = data;
    }
}
