/*
 * Response wrapper whose data field carries the list of cars, alongside the common response fields
 * inherited from PropertyBaseBean.
 */
package com.sytenia.neighborhood.parking.model;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.util.List;

public class CarListBean extends PropertyBaseBean {


    private List<CarListInfoBean> data;

    public List<CarListInfoBean> getData() {
        return data;
    }

    public void setData(List<CarListInfoBean> data) {
        this.data = data;
    }
}
