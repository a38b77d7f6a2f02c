package com.sytenia.neighborhood.model.advicerepair;

import java.io.Serializable;

/**
 * An action the resident may take next on a repair order.
 */
public class PropertyNextActionBean implements Serializable {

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
