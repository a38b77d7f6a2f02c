/*
 * Adds a list of MonthCardInfo records as the payload of PropertyBaseBean. The list is null until
 * set, not empty.
 */
package com.sytenia.neighborhood.model.parking;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.util.List;

public class MonthCardInfoBean extends PropertyBaseBean{

	private List<MonthCardInfo> data;

	public List<MonthCardInfo> getData() {
		return data;
	}

	public void setData(List<MonthCardInfo> data) {
		this.data = data;
	}
	
}
