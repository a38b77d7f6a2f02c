/*
 * Response wrapper carrying a list of MonthInfoBean in data, plus the response fields inherited
 * from PropertyBaseBean.
 */
package com.sytenia.neighborhood.parking.model;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.util.List;

public class MonthBean extends PropertyBaseBean {


    private List<MonthInfoBean> data;

    public List<MonthInfoBean> getData() {
        return data;
    }

    public void setData(List<MonthInfoBean> data) {
        this.data = data;
    }
}
