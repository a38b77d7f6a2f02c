/*
 * Serializable holder of payment history for one year: the year, a sum string and a list of
 * ListBean payment rows. Each row carries an amount, car id, order type name, pay time split into
 * two preformatted strings, and invoice fields (URL, an int state and a checked flag).
 */
package com.sytenia.neighborhood.parking.model;

import java.io.Serializable;
import java.util.List;

public class PayHistoryInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * null when never set; the getter returns the stored list itself.
	 */
	private List<ListBean> list;
	private String year;
	/**
	 * Kept as text and not computed from the list here.
	 */
	private String sum;

	public List<ListBean> getList() {
		return list;
	}

	public void setList(List<ListBean> list) {
		this.list = list;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	/**
	 * Declares no serialVersionUID, so the Java runtime derives one from the class's shape, and
	 * changing the fields changes it.
	 */
	public static class ListBean implements java.io.Serializable {
		private String invoiceUrl;
		private int invoiceState;
		/**
		 * A flag stored separately from invoiceState; neither is derived from the other here.
		 */
		private boolean invoiceCheck;
		private String payAmount;
		private String carId;
		private String orderTypeName;
		/**
		 * Pay time is held as two ready-made strings, time of day here and month-day below.
		 */
		private String payTimeHHmm;
		private String payTimeMMdd;

		public String getInvoiceUrl() {
			return invoiceUrl;
		}

		public void setInvoiceUrl(String invoiceUrl) {
			this.invoiceUrl = invoiceUrl;
		}

		public int getInvoiceState() {
			return invoiceState;
		}

		public void setInvoiceState(int invoiceState) {
			this.invoiceState = invoiceState;
		}

		public boolean isInvoiceCheck() {
			return invoiceCheck;
		}

		public void setInvoiceCheck(boolean invoiceCheck) {
			this.invoiceCheck = invoiceCheck;
		}

		public String getPayAmount() {
			return payAmount;
		}

		public void setPayAmount(String payAmount) {
			this.payAmount = payAmount;
		}

		public String getCarId() {
			return carId;
		}

		public void setCarId(String carId) {
			this.carId = carId;
		}

		public String getOrderTypeName() {
			return orderTypeName;
		}

		public void setOrderTypeName(String orderTypeName) {
			this.orderTypeName = orderTypeName;
		}

		public String getPayTimeHHmm() {
			return payTimeHHmm;
		}

		public void setPayTimeHHmm(String payTimeHHmm) {
			this.payTimeHHmm = payTimeHHmm;
		}

		public String getPayTimeMMdd() {
			return payTimeMMdd;
		}

		public void setPayTimeMMdd(String payTimeMMdd) {
			this.payTimeMMdd = payTimeMMdd;
		}
	}
}
