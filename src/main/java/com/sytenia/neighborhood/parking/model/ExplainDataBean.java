/*
 * Serializable pair of title and content strings with plain accessors; nothing is validated or
 * defaulted, so unset fields read as null.
 */
package com.sytenia.neighborhood.parking.model;

import java.io.Serializable;

/**
 * An explanatory text of the parking service.
 */
public class ExplainDataBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;
	private String content;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
