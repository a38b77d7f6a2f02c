/*
 * Serializable pair of a title and a url, both kept as text.
 */
package com.sytenia.neighborhood.model.property;

import java.io.Serializable;

/**
 * The top-up service link shown on the service page.
 */
public class ManchongInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;
	/**
	 * url is stored as plain text; nothing here checks that it parses as a URL, and it is null
	 * until set.
	 */
	private String url;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
