/*
 * Holds a community's id, its name and a management phone number, all as strings with plain
 * getters and setters.
 */
package com.sytenia.neighborhood.model.bind;

import java.io.Serializable;

/**
 * A community that rooms can be bound in.
 */
public class CommunityInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	/**
	 * The phone number is stored as a String, so leading zeros and symbols are kept as given.
	 */
	private String managementphone;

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

	public String getManagementphone() {
		return managementphone;
	}

	public void setManagementphone(String managementphone) {
		this.managementphone = managementphone;
	}
}
