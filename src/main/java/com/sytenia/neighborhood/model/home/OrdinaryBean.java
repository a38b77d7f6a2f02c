/*
 * Holds a tag's id, its name and a select flag; select is a primitive, so it reads false until
 * setSelect is called.
 */
package com.sytenia.neighborhood.model.home;

import java.io.Serializable;

/**
 * An evaluation tag the resident may tick.
 */
public class OrdinaryBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String tagName;
	private boolean select;

	public int getId() {
		return id;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
