package com.sytenia.neighborhood.groupon.bean;

import java.io.Serializable;

/**
 * One step in the life of an order.
 */
public class TimeLinesBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;
	private String time;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
