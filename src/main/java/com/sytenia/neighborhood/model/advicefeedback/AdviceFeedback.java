/*
 * One feedback category: an int id that tells the choices apart and the title shown for it. Plain
 * Serializable data.
 */
package com.sytenia.neighborhood.model.advicefeedback;

import java.io.Serializable;

/**
 * One feedback category the user can pick.
 */
public class AdviceFeedback implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String title;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
