/*
 * Holds one right as a code and a name, both strings stored and returned unchanged, so either may
 * be null when not set.
 */
package com.sytenia.neighborhood.model.usercommunity;

import java.io.Serializable;

/**
 * A right the resident has in a community.
 */
public class CommunityRightInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String name;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
