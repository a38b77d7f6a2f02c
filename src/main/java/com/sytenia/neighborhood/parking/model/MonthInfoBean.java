/*
 * Serializable holder of parking data for one car number: order number, area name, a
 * string-to-string pack map, end time, daleyStart, maxMonth, month and price. Every field is a
 * string except the map and maxMonth, and no accessor checks or converts values.
 */
package com.sytenia.neighborhood.parking.model;

import java.io.Serializable;
import java.util.Map;

public class MonthInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String carNo;
	private String orderSn;
	private String areaName;
	/**
	 * The map is stored and returned by reference, so changes through getPack show in this bean.
	 */
	private Map<String,String> pack;
	private String endTime;
	private String daleyStart;
	/**
	 * An int, so it reads 0 when never set; month, unlike it, is kept as text.
	 */
	private int maxMonth;
	private String month;
	/**
	 * Kept as text; this class does no arithmetic on it.
	 */
	private String price;

	public String getCarNo() {
		return carNo;
	}

	public void setCarNo(String carNo) {
		this.carNo = carNo;
	}

	public String getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public Map<String,String> getPack() {
		return pack;
	}

	public void setPack(Map<String,String> pack) {
		this.pack = pack;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getDaleyStart() {
		return daleyStart;
	}

	public void setDaleyStart(String daleyStart) {
		this.daleyStart = daleyStart;
	}

	public int getMaxMonth() {
		return maxMonth;
	}

	public void setMaxMonth(int maxMonth) {
		this.maxMonth = maxMonth;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
