/*
 * Serializable delivery address with a contact name and phone, two address texts, province, city
 * and area ids and a default flag.
 */
package com.sytenia.neighborhood.groupon.bean;

import java.io.Serializable;

/**
 * A delivery address of the buyer; default_ 1 marks the default one.
 */
public class ChooseAddressListBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private String phone;
	private String address;
	private String postfixAddress;
	/**
	 * The region ids are ints, so an address without them reads as 0, the Java default for an int
	 * field that was never set.
	 */
	private int provinceId;
	private int cityId;
	private int areaId;
	/**
	 * The trailing underscore is needed because default is a Java keyword and cannot name a field.
	 */
	private int default_;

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

	public String getPostfixAddress() {
		return postfixAddress;
	}

	public void setPostfixAddress(String postfixAddress) {
		this.postfixAddress = postfixAddress;
	}

	public int getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public int getAreaId() {
		return areaId;
	}

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}

	public int getDefault_() {
		return default_;
	}

	public void setDefault_(int default_) {
		this.default_ = default_;
	}
}
