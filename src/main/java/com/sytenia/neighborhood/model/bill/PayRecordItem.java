package com.sytenia.neighborhood.model.bill;

import java.io.Serializable;

public class PayRecordItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public static class ContentBean implements java.io.Serializable {
	}

	public static class PreStatusBean implements java.io.Serializable {
	}
}
