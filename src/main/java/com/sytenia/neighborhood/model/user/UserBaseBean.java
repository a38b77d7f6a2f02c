package com.sytenia.neighborhood.model.user;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

/**
 * Head of the user-service answers: like PropertyBaseBean, plus error_code, a text code
 * some user calls set (for example "6000").
 */
public class UserBaseBean extends PropertyBaseBean {

	private String error_code;

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getError_code() {
		return error_code;
	}

	public void setError_code(String error_code) {
		this.error_code = error_code;
	}
}
