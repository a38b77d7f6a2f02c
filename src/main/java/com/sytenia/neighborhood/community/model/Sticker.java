package com.sytenia.neighborhood.community.model;

import java.io.Serializable;

/**
 * An emotion sticker placed in a post: name is its code, index its place in the text.
 */
public class Sticker implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private int index;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
