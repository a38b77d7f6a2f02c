/*
 * Serializable holder of a temporary-stop bill: order number, total fee as text, an int new-energy
 * flag, area, start and leave times as strings, and a long serviceTime. All accessors are plain.
 */
package com.sytenia.neighborhood.parking.model;

import java.io.Serializable;

/**
 * What a car owes for temporary parking.
 */
public class TempStopInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String orderSn;
	/**
	 * Text, so no rounding or arithmetic happens in this class.
	 */
	private String totalFee;
	/**
	 * An int flag, 0 when never set.
	 */
	private int isNewEnergy;
	private String areaName;
	private String startTime;
	private String leaveTime;
	/**
	 * A long, so it reads 0 when never set.
	 */
	private long serviceTime;

	public String getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public String getTotalFee() {
		return totalFee;
	}

	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}

	public int getIsNewEnergy() {
		return isNewEnergy;
	}

	public void setIsNewEnergy(int isNewEnergy) {
		this.isNewEnergy = isNewEnergy;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getLeaveTime() {
		return leaveTime;
	}

	public void setLeaveTime(String leaveTime) {
		this.leaveTime = leaveTime;
	}

	public long getServiceTime() {
		return serviceTime;
	}

	public void setServiceTime(long serviceTime) {
		this.serviceTime = serviceTime;
	}
}
