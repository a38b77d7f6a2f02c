package com.sytenia.neighborhood.model.bill;

/**
 * The discount the server grants on a prepayment.
 */
public class DiscountInfoBean {

	private String activityId;
	private String actualAmount;

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public String getActualAmount() {
		return actualAmount;
	}

	public void setActualAmount(String actualAmount) {
		this.actualAmount = actualAmount;
	}
}
