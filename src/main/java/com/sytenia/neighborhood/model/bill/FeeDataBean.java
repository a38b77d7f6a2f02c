/*
 * What a room owes on one bill: the bill id, the total and late fee as strings, the unpaid months
 * as MonthFeeItem entries, and an int status. Amounts stay as text, so the server's decimals are
 * kept as sent.
 */
package com.sytenia.neighborhood.model.bill;

import com.elmemex.mvvm.ui.propertybill.bean.MonthFeeItem;
import java.io.Serializable;
import java.util.List;

/**
 * What a room owes: total, late fee and the unpaid months.
 */
public class FeeDataBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int billId;
	private String amount;
	private String lateFee;
	/**
	 * Per-month items of the bill, in the order the server lists them.
	 */
	private List<MonthFeeItem> months;
	/**
	 * A plain int code, 0 when the server leaves it out.
	 */
	private int status;

	public int getBillId() {
		return billId;
	}

	public void setBillId(int billId) {
		this.billId = billId;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getLateFee() {
		return lateFee;
	}

	public void setLateFee(String lateFee) {
		this.lateFee = lateFee;
	}

	public List<MonthFeeItem> getMonths() {
		return months;
	}

	public void setMonths(List<MonthFeeItem> months) {
		this.months = months;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
