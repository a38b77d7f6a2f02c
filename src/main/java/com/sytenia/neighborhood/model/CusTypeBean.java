/*
 * Holds one resident type parsed from server JSON; val is an int code and text is its display
 * label.
 */
package com.sytenia.neighborhood.model;

import java.io.Serializable;

/**
 * A resident type with a numeric code: {"val":0,"text":"业主"}.
 */
public class CusTypeBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int val;
	private String text;

	public int getVal() {
		return val;
	}

	public void setVal(int val) {
		this.val = val;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
