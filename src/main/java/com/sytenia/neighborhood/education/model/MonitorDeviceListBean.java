/*
 * Response wrapper that holds a list of MonitorDeviceInfo as data, alongside the fields inherited
 * from PropertyBaseBean; data stays null until set.
 */
package com.sytenia.neighborhood.education.model;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.util.List;

/**
 * 监控设备列表
 */
public class MonitorDeviceListBean extends PropertyBaseBean {
    private List<MonitorDeviceInfo> data;

    public List<MonitorDeviceInfo> getData() {
        return data;
    }

    public void setData(List<MonitorDeviceInfo> data) {
        this.data = data;
    }
}
