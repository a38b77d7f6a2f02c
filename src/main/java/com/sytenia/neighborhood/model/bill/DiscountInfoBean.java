/*
 * The discount granted on a prepayment: the activity id as an int and the actual amount as text,
 * kept exactly as the server sends it.
 */
package com.sytenia.neighborhood.model.bill;

/**
 * The discount the server grants on a prepayment.
 */
public class DiscountInfoBean {

	private int activityId;
	private String actualAmount;

	public int getActivityId() {
		return activityId;
	}

	public void setActivityId(int activityId) {
		this.activityId = activityId;
	}

	public String getActualAmount() {
		return actualAmount;
	}

	public void setActualAmount(String actualAmount) {
		this.actualAmount = actualAmount;
	}
}
