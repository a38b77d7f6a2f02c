/*
 * Serializable holder of a card number, organisation name, end time string and an int surplusTime,
 * with plain accessors and no checks.
 */
package com.sytenia.neighborhood.parking.model;

import java.io.Serializable;

/**
 * A month card about to expire.
 */
public class MonthcardOverTimeInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cardNo;
	private String orgName;
	private String endTime;
	/**
	 * An int, so it reads 0 when never set.
	 */
	private int surplusTime;

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public int getSurplusTime() {
		return surplusTime;
	}

	public void setSurplusTime(int surplusTime) {
		this.surplusTime = surplusTime;
	}
}
