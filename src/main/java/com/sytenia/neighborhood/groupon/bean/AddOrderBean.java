package com.sytenia.neighborhood.groupon.bean;

import java.io.Serializable;

/**
 * The order just placed.
 */
public class AddOrderBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String orderSn;
	private String remainPaySeconds;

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

	public String getRemainPaySeconds() {
		return remainPaySeconds;
	}

	public void setRemainPaySeconds(String remainPaySeconds) {
		this.remainPaySeconds = remainPaySeconds;
	}
}
