/*
 * Carries a single comment text as a serializable bean; content stays null until setContent runs.
 */
package com.sytenia.neighborhood.model.neighbor;

import java.io.Serializable;

public class UpdateComment implements Serializable {

	private static final long serialVersionUID = 1L;

	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
