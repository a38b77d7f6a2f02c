/*
 * Serializable record of a joined group-buy: id, name, the joiner's headImg and username, and
 * buyTime.
 */
package com.sytenia.neighborhood.groupon.bean;

import java.io.Serializable;

/**
 * A group-buy the resident joined.
 */
public class AddGroupBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Every field, the id and buyTime included, is a String, so ids are compared with equals and
	 * times need parsing before any arithmetic.
	 */
	private String id;
	private String name;
	private String headImg;
	private String username;
	private String buyTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHeadImg() {
		return headImg;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getBuyTime() {
		return buyTime;
	}

	public void setBuyTime(String buyTime) {
		this.buyTime = buyTime;
	}
}
