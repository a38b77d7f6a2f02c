/*
 * Serializable record of one booking, with every field held as text and no checks in any setter.
 */
package com.sytenia.neighborhood.model.parking;

import java.io.Serializable;

/**
 * A visitor car booked in.
 */
public class AppointmentInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String orgName;
	private String carNo;
	private String name;
	private String phone;
	/**
	 * reserveTime is a String, not a date, so ordering or comparing bookings by time needs parsing
	 * outside this class.
	 */
	private String reserveTime;

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getCarNo() {
		return carNo;
	}

	public void setCarNo(String carNo) {
		this.carNo = carNo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * phone is stored exactly as given, with no format check.
	 */
	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getReserveTime() {
		return reserveTime;
	}

	public void setReserveTime(String reserveTime) {
		this.reserveTime = reserveTime;
	}
}
