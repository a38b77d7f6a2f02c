/*
 * Serializable camera record with an equipment id, name, address, url and continuousTime.
 */
package com.sytenia.neighborhood.education.model;

import java.io.Serializable;

/**
 * A camera of the school monitoring service.
 */
public class MonitorDeviceInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * All five fields are Strings, so any numeric or time value, continuousTime included, arrives
	 * as text and has to be parsed by whoever reads it.
	 */
	private String equipmentId;
	private String name;
	private String address;
	private String url;
	private String continuousTime;

	public String getEquipmentId() {
		return equipmentId;
	}

	public void setEquipmentId(String equipmentId) {
		this.equipmentId = equipmentId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getContinuousTime() {
		return continuousTime;
	}

	public void setContinuousTime(String continuousTime) {
		this.continuousTime = continuousTime;
	}
}
