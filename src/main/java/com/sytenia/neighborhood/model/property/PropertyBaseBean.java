package com.sytenia.neighborhood.model.property;

import java.io.Serializable;

/**
 * Common head of every app-server answer: {"result":true,"message":"...","errorcode":0,...};
 * subclasses add the payload (mostly a "data" field). errorcode 3000 means the token is invalid.
 */
public class PropertyBaseBean implements Serializable {

	private boolean result;
	private String message;
	private int errorcode;

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getErrorcode() {
		return errorcode;
	}

	public void setErrorcode(int errorcode) {
		this.errorcode = errorcode;
	}
}
