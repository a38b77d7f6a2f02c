/*
 * Serializable address with only id, name, phone and address; it lacks the region ids,
 * postfixAddress and default flag of ChooseAddressListBean, so it cannot fill one of those
 * completely.
 */
package com.sytenia.neighborhood.groupon.bean;

import java.io.Serializable;

/**
 * The address just saved.
 */
public class ChooseAddressResultBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private String phone;
	private String address;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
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
