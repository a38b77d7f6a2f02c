/*
 * Holds one received red packet as six strings: id, title, type name, money, receive time and url.
 * Setters store them and getters return them unchanged.
 */
package com.sytenia.neighborhood.model.redpacket;

import java.io.Serializable;

/**
 * A red packet the resident received.
 */
public class RpItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String title;
	private String typeName;
	/**
	 * No numeric type here: the amount is the text as sent, so any sum or formatting needs parsing
	 * by the caller.
	 */
	private String money;
	private String receiveTime;
	private String url;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getReceiveTime() {
		return receiveTime;
	}

	public void setReceiveTime(String receiveTime) {
		this.receiveTime = receiveTime;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
