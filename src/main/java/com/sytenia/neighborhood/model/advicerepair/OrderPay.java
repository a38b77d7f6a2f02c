package com.sytenia.neighborhood.model.advicerepair;

import java.io.Serializable;

/**
 * The payment attached to a repair order; state 0 means not paid yet.
 */
public class OrderPay implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private double payAmount;
	private int state;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public double getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(double payAmount) {
		this.payAmount = payAmount;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}
}
