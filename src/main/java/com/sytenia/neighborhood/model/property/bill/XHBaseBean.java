package com.sytenia.neighborhood.model.property.bill;

import java.io.Serializable;

/**
 * Common head of the XH fee system's answers: error is set when the call failed.
 */
public class XHBaseBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String error;

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}
}
