package com.sytenia.neighborhood.groupon.bean;

import java.io.Serializable;

/**
 * The order just placed. The id and the seconds left to pay are numbers: PayOrderActivity reads them as int extras.
 */
public class AddOrderBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String orderSn;
	private int remainPaySeconds;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public int getRemainPaySeconds() {
		return remainPaySeconds;
	}

	public void setRemainPaySeconds(int remainPaySeconds) {
		this.remainPaySeconds = remainPaySeconds;
	}
}
