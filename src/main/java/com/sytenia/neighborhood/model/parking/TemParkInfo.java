/*
 * Adds a list of TemParkInfoData records to PropertyBaseBean and marks the wrapper Serializable.
 * The list is null until set.
 */
package com.sytenia.neighborhood.model.parking;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 存储临时车辆信息
 * 
 */
public class TemParkInfo extends PropertyBaseBean implements Serializable {

	private List<TemParkInfoData> data;

	public List<TemParkInfoData> getData() {
		return data;
	}

	public void setData(List<TemParkInfoData> data) {
			this.data = data;
	}

}
