/*
 * Holds a user's profile as strings: id, username, nickname, head image URL, phone, and a customer
 * type code with its display text.
 */
package com.sytenia.neighborhood.model.user;

import java.io.Serializable;

/**
 * A user's public profile.
 */
public class UserBaseInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String username;
	private String nickname;
	private String headimgurl;
	private String phone;
	private String customertype;
	/**
	 * Stored separately from customertype; nothing here keeps the code and its text in agreement,
	 * so both setters must be given matching values.
	 */
	private String customertype_text;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCustomertype() {
		return customertype;
	}

	public void setCustomertype(String customertype) {
		this.customertype = customertype;
	}

	public String getCustomertype_text() {
		return customertype_text;
	}

	public void setCustomertype_text(String customertype_text) {
		this.customertype_text = customertype_text;
	}
}
