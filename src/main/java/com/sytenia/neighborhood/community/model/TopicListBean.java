/*
 * Serializable topic entry with a numeric id and a name; CommSelectionAdapter shows the name
 * wrapped in hash marks.
 */
package com.sytenia.neighborhood.community.model;

import java.io.Serializable;

/**
 * A topic.
 */
public class TopicListBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
