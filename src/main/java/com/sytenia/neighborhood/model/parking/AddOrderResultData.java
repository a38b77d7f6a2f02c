package com.sytenia.neighborhood.model.parking;

import java.io.Serializable;

public class AddOrderResultData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String orderSn;
	private String orderFormBean;

	public String getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public String getOrderFormBean() {
		return orderFormBean;
	}

	public void setOrderFormBean(String orderFormBean) {
		this.orderFormBean = orderFormBean;
	}
}
