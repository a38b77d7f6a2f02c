/*
 * Holds an id and a name as strings, each null until set; nothing here ties it to one kind of
 * item.
 */
package com.sytenia.neighborhood.model.bind;

import java.io.Serializable;

/**
 * A generic id/name item of the binding flow.
 */
public class BindGeneralItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
