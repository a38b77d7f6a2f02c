/*
 * Bundles one page of payment history: a Page descriptor, the orders on that page and a total
 * amount.
 */
package com.sytenia.neighborhood.model.parking;

import com.sytenia.neighborhood.model.Page;

import java.io.Serializable;
import java.util.List;

public class PayHistoryPageBean implements Serializable {
	private Page page;
	private List<PayHistoryInfo> orderList;
	/**
	 * A double that defaults to 0.0 when unset, so a missing total and a zero total look alike.
	 */
	private double totalAmount;



	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	public List<PayHistoryInfo> getOrderList() {
		return orderList;
	}

	public void setOrderList(List<PayHistoryInfo> orderList) {
		this.orderList = orderList;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}
}
