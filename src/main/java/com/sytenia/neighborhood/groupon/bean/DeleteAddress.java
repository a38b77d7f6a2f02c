/*
 * Serializable holder for the numeric id of an address.
 */
package com.sytenia.neighborhood.groupon.bean;

import java.io.Serializable;

public class DeleteAddress implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
