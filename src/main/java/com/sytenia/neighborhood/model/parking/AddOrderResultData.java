package com.sytenia.neighborhood.model.parking;

import java.io.Serializable;

public class AddOrderResultData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String orderSn;

	public String getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}
}
