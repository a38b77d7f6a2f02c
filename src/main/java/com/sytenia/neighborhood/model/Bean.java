package com.sytenia.neighborhood.model;

/**
 * One request parameter or header (key=value) for JsonThread.
 */
public class Bean {

	private String key;
	private String value;

	public Bean(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
