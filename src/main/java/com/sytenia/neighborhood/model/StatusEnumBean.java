/*
 * A status as the server sends it: val is a string code and text is its label. The class is
 * Serializable with a fixed serialVersionUID.
 */
package com.sytenia.neighborhood.model;

import java.io.Serializable;

/**
 * A status as the server sends it: {"val":"1","text":"..."}.
 */
public class StatusEnumBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String val;
	private String text;

	public String getVal() {
		return val;
	}

	public void setVal(String val) {
		this.val = val;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
