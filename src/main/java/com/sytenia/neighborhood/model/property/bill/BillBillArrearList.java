/*
 * Top level of a paged arrears listing: a page index, grand totals for amount and penalty, and one
 * BillArrearList per month, each holding its own ArrearList rows. The grand totals are plain
 * fields and are not summed from the list.
 */
package com.sytenia.neighborhood.model.property.bill;

import java.util.List;

public class BillBillArrearList {
	/**
	 * Stays 0 when never set.
	 */
	private int pageIndex;
	private double countAllArrearsPayamount;// 应缴费总额
	private double countAllArrearsPenalty;// 应缴违约金总额
	private List<BillArrearList> list;

	public double getCountAllArrearsPenalty() {
		return countAllArrearsPenalty;
	}

	public void setCountAllArrearsPenalty(double countAllArrearsPenalty) {
		this.countAllArrearsPenalty = countAllArrearsPenalty;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public double getCountAllArrearsPayamount() {
		return countAllArrearsPayamount;
	}

	public void setCountAllArrearsPayamount(double countAllArrearsPayamount) {
		this.countAllArrearsPayamount = countAllArrearsPayamount;
	}

	public List<BillArrearList> getList() {
		return list;
	}

	public void setList(List<BillArrearList> list) {
		this.list = list;
	}


}
