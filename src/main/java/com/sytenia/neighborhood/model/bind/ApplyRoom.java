/*
 * Holds three string ids for an application's room: the room id, a userId and a customerUserId,
 * each with a plain getter and setter.
 */
package com.sytenia.neighborhood.model.bind;

import java.io.Serializable;

/**
 * The room an application is for.
 */
public class ApplyRoom implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String userId;
	private String customerUserId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getCustomerUserId() {
		return customerUserId;
	}

	public void setCustomerUserId(String customerUserId) {
		this.customerUserId = customerUserId;
	}
}
