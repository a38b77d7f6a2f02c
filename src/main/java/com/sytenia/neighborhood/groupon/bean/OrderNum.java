package com.sytenia.neighborhood.groupon.bean;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

/**
 * How many orders the buyer has in each state.
 */
public class OrderNum extends PropertyBaseBean {

	private OrderNumBean data;

	public OrderNumBean getData() {
		return data;
	}

	public void setData(OrderNumBean data) {
		this.data = data;
	}
}
