/*
 * Serializable record of one person in an activity's sign-up list, with text fields and one int.
 */
package com.sytenia.neighborhood.model.property;

import java.io.Serializable;

/**
 * A resident who signed up for an activity.
 */
public class PropertyUserBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String nickname;
	/**
	 * icon is stored as text and is not checked.
	 */
	private String icon;
	private String phone;
	/**
	 * apply_nu is an int, so an unset value reads 0 rather than null.
	 */
	private int apply_nu;
	private String userid;

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getApply_nu() {
		return apply_nu;
	}

	public void setApply_nu(int apply_nu) {
		this.apply_nu = apply_nu;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
