/*
 * Carries a payment request from a web page: the apply id, the amount as text, and the payment
 * types to hide. H5PayResBean is the answer sent back; it is built once through its constructor
 * and exposes public fields.
 */
package com.sytenia.neighborhood.model;

import java.util.List;

/**
 * A web page's payment request: {"applyId":..,"amount":"12.00","disableTypes":["0"]}.
 */
public class H5PayBean {

	private String applyId;
	/**
	 * Kept as a string, e.g. "12.00", so the page's decimal text stays exactly as sent.
	 */
	private String amount;
	/**
	 * Payment type codes the page asks to disable, given as strings such as "0".
	 */
	private List<String> disableTypes;

	public String getApplyId() {
		return applyId;
	}

	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public List<String> getDisableTypes() {
		return disableTypes;
	}

	public void setDisableTypes(List<String> disableTypes) {
		this.disableTypes = disableTypes;
	}

	/** The answer to the page: type "0" Alipay, "1" WeChat; resultCode 1 paid, 0 not. */
	public static class H5PayResBean {
		public String type;
		public int resultCode;

		public H5PayResBean(String type, int resultCode) {
			this.type = type;
			this.resultCode = resultCode;
		}
	}
}
