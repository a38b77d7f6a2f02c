package com.sytenia.neighborhood.parking.model;

import java.io.Serializable;

/**
 * What a car owes for temporary parking.
 */
public class TempStopInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String orderSn;
	private String totalFee;

	public String getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public String getTotalFee() {
		return totalFee;
	}

	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}
}
