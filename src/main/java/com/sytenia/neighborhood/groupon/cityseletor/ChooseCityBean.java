/*
 * A serializable record of one buyer address, with its id, contact name, phone and address text,
 * set and read through plain accessors. The fixed serialVersionUID of 1 keeps serialized copies
 * readable while the fields stay compatible.
 */
package com.sytenia.neighborhood.groupon.cityseletor;

import java.io.Serializable;

/**
 * The address picked for an order.
 */
public class ChooseCityBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int buyerAddressId;
	private String name;
	private String phone;
	private String address;

	public int getBuyerAddressId() {
		return buyerAddressId;
	}

	public void setBuyerAddressId(int buyerAddressId) {
		this.buyerAddressId = buyerAddressId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
