package com.sytenia.neighborhood.model;

/**
 * The right-hand title text a web page asks for: {"text":"..."}.
 */
public class H5TextBean {

	private String text;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
