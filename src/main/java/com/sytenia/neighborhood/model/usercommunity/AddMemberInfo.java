/*
 * Holds the added member's record id as a string and two int user ids; the ints default to 0, so
 * an id absent from the answer reads as 0.
 */
package com.sytenia.neighborhood.model.usercommunity;

import java.io.Serializable;

/**
 * The member just added to a room.
 */
public class AddMemberInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private int userId;
	private int customerUserId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getCustomerUserId() {
		return customerUserId;
	}

	public void setCustomerUserId(int customerUserId) {
		this.customerUserId = customerUserId;
	}
}
