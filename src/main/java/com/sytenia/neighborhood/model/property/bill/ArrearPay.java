/*
 * Holds one month's summary totals for payable amount, arrears and arrears penalty, without
 * per-item detail. BillArrearPay collects these in its list, next to the ids of the bills being
 * paid.
 */
package com.sytenia.neighborhood.model.property.bill;

public class ArrearPay {
	/**
	 * Stored as plain text; nothing here parses it or checks its format.
	 */
	private String month;
	private double countPayableAmount;
	private double countArrearsAmount;
	private double countArrearsPenalty;

	public double getCountPayableAmount() {
		return countPayableAmount;
	}

	public void setCountPayableAmount(double countPayableAmount) {
		this.countPayableAmount = countPayableAmount;
	}

	public double getCountArrearsAmount() {
		return countArrearsAmount;
	}

	public void setCountArrearsAmount(double countArrearsAmount) {
		this.countArrearsAmount = countArrearsAmount;
	}

	public double getCountArrearsPenalty() {
		return countArrearsPenalty;
	}

	public void setCountArrearsPenalty(double countArrearsPenalty) {
		this.countArrearsPenalty = countArrearsPenalty;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

}
