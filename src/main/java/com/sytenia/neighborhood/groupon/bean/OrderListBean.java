package com.sytenia.neighborhood.groupon.bean;

import java.io.Serializable;

/**
 * An order of the group-buy shop.
 */
public class OrderListBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String orderSn;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}
}
