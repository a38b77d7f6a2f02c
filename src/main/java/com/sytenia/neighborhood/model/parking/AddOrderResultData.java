/*
 * Holds the result of creating an order: its order number and a nested payment form with an amount
 * and a pay number.
 */
package com.sytenia.neighborhood.model.parking;

import java.io.Serializable;

public class AddOrderResultData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String orderSn;
	/** The payment order to hand to the payment SDK. */
	private OrderFormBean orderFormBean;

	public String getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public OrderFormBean getOrderFormBean() {
		return orderFormBean;
	}

	public void setOrderFormBean(OrderFormBean orderFormBean) {
		this.orderFormBean = orderFormBean;
	}

	/**
	 * Has no setters, so code outside this class can only read payAmount and payNo; an unset
	 * amount reads 0.0 and payNo reads null.
	 */
	public static class OrderFormBean implements Serializable {

		private static final long serialVersionUID = 1L;

		private double payAmount;
		private String payNo;

		public double getPayAmount() {
			return payAmount;
		}

		public String getPayNo() {
			return payNo;
		}
	}
}
