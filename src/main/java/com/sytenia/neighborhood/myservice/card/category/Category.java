package com.sytenia.neighborhood.myservice.card.category;

import java.io.Serializable;

/**
 * A category of the community card book.
 */
public class Category implements Serializable {

	private static final long serialVersionUID = 1L;

	private String categoryName;

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
}
