package com.sytenia.neighborhood.myservice.card.category;

import java.io.Serializable;

/**
 * A category of the community card book (code / 100 is the code of its parent).
 */
public class Category implements Serializable {

	private static final long serialVersionUID = 1L;

	private int categoryCode;
	private String categoryName;

	public int getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(int categoryCode) {
		this.categoryCode = categoryCode;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public Category(int categoryCode, String categoryName) {
		this.categoryCode = categoryCode;
		this.categoryName = categoryName;
	}
}
