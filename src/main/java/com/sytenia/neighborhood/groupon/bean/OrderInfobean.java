/*
 * Response type that adds one OrderListBean, under data, to whatever PropertyBaseBean carries.
 */
package com.sytenia.neighborhood.groupon.bean;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class OrderInfobean extends PropertyBaseBean {

	private OrderListBean data;

	public OrderListBean getData() {
		return data;
	}

	public void setData(OrderListBean data) {
		this.data = data;
	}
}
