/*
 * Holds one payment record for display: amounts as doubles, status as both a code and a name,
 * times as text. Each setter stores its value unchanged and no method derives one field from
 * another.
 */
package com.sytenia.neighborhood.model.parking;

import java.io.Serializable;

/**
 * A parking payment; payStatus 5: paid but not yet synced with the car park.
 */
public class PayHistoryInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String orderName;
	/**
	 * Amounts are binary doubles, so adding them can drift, e.g. 0.1 + 0.2 gives
	 * 0.30000000000000004.
	 */
	private double payAmount;
	private double outstandingAmount;
	/**
	 * payStatus and payStatusName are set separately; nothing here keeps the code and its name
	 * consistent, and payStatus reads 0 until set.
	 */
	private int payStatus;
	private String payCreateTime;
	private String payTime;
	private String endExitTime;
	/**
	 * outTime is an int that reads 0 when unset, while the other time fields are strings.
	 */
	private int outTime;
	private String number;
	private String payStatusName;

	public String getOrderName() {
		return orderName;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}

	public double getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(double payAmount) {
		this.payAmount = payAmount;
	}

	public double getOutstandingAmount() {
		return outstandingAmount;
	}

	public void setOutstandingAmount(double outstandingAmount) {
		this.outstandingAmount = outstandingAmount;
	}

	public int getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(int payStatus) {
		this.payStatus = payStatus;
	}

	public String getPayCreateTime() {
		return payCreateTime;
	}

	public void setPayCreateTime(String payCreateTime) {
		this.payCreateTime = payCreateTime;
	}

	public String getPayTime() {
		return payTime;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public String getEndExitTime() {
		return endExitTime;
	}

	public void setEndExitTime(String endExitTime) {
		this.endExitTime = endExitTime;
	}

	public int getOutTime() {
		return outTime;
	}

	public void setOutTime(int outTime) {
		this.outTime = outTime;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getPayStatusName() {
		return payStatusName;
	}

	public void setPayStatusName(String payStatusName) {
		this.payStatusName = payStatusName;
	}
}
