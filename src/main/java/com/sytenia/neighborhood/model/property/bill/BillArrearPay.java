/*
 * Carries the grand totals and month summaries for one payment, plus the selected bill ids, which
 * getBillIds joins into one comma-separated string.
 */
package com.sytenia.neighborhood.model.property.bill;

import java.util.List;

public class BillArrearPay {
	private	double countAllArrearsPayamount;
	private	double countAllArrearsPenalty;
	private	List<ArrearPay> list;
	/**
	 * Null is allowed; getBillIds then returns an empty string.
	 */
	private String[] billList;


	public double getCountAllArrearsPenalty() {
		return countAllArrearsPenalty;
	}

	public void setCountAllArrearsPenalty(double countAllArrearsPenalty) {
		this.countAllArrearsPenalty = countAllArrearsPenalty;
	}

	public double getCountAllArrearsPayamount() {
		return countAllArrearsPayamount;
	}

	public void setCountAllArrearsPayamount(double countAllArrearsPayamount) {
		this.countAllArrearsPayamount = countAllArrearsPayamount;
	}

	public List<ArrearPay> getList() {
		return list;
	}

	public void setList(List<ArrearPay> list) {
		this.list = list;
	}

	public String[] getBillList() {
		return billList;
	}

	public void setBillList(String[] billList) {
		this.billList = billList;
	}

	/**
	 * Puts a comma before every id and then strips the first comma, e.g. {"7","9"} gives ",7,9"
	 * and then "7,9"; an empty array gives "". replaceFirst takes a regex, and a lone comma
	 * matches literally.
	 */
	public String getBillIds() {
		if (billList == null) {
			return "";
		}
		String ids = "";
		for (String id : billList) {
			ids += "," + id;
		}
		return ids.replaceFirst(",", "");
	}
}
