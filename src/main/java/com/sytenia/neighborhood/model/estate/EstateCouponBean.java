/*
 * Holds one coupon: its id, name, amount, end time and error text as strings, a use status code,
 * and three flags for locked, superPosition and checked. The class only stores values; no method
 * computes anything or ties the flags together.
 */
package com.sytenia.neighborhood.model.estate;

import java.io.Serializable;

/**
 * A coupon of the property company.
 */
public class EstateCouponBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	/**
	 * amount and endTime are strings, so they must be parsed before any arithmetic or date
	 * comparison.
	 */
	private String amount;
	private String endTime;
	private String errorInfo;
	private int useStatus;
	/**
	 * All three flags are primitives and read false until set.
	 */
	private boolean locked;
	private boolean superPosition;
	private boolean checked;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getErrorInfo() {
		return errorInfo;
	}

	public void setErrorInfo(String errorInfo) {
		this.errorInfo = errorInfo;
	}

	public int getUseStatus() {
		return useStatus;
	}

	public void setUseStatus(int useStatus) {
		this.useStatus = useStatus;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean isSuperPosition() {
		return superPosition;
	}

	public void setSuperPosition(boolean superPosition) {
		this.superPosition = superPosition;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public static class UseCouponBean implements java.io.Serializable {
	}
}
