/*
 * Groups one month's arrears: three totals for that month plus the ArrearList rows behind them.
 * BillBillArrearList holds a page of these groups. The totals are set on their own and never
 * recomputed from the details, so whoever fills this object has to keep them in step.
 */
package com.sytenia.neighborhood.model.property.bill;

import java.util.List;

public class BillArrearList {
	private String month;
	private double countPayableAmount;// 应缴费总额
	private double countArrearsAmount;
	private double countArrearsPenalty;

	/**
	 * The list is stored by reference, so the caller's list object is shared; it stays null until
	 * set.
	 */
	private List<ArrearList> details;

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

	public List<ArrearList> getDetails() {
		return details;
	}

	public void setDetails(List<ArrearList> details) {
		this.details = details;
	}
}
