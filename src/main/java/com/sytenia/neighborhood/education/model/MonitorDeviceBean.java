/*
 * Response wrapper that holds one MonitorDeviceInfo as data, alongside the fields inherited from
 * PropertyBaseBean.
 */
package com.sytenia.neighborhood.education.model;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

/**
 * 监控设备
 */
public class MonitorDeviceBean extends PropertyBaseBean {
    private MonitorDeviceInfo data;

    public MonitorDeviceInfo getData() {
        return data;
    }

    public void setData(MonitorDeviceInfo data) {
        this.data = data;
    }
}
