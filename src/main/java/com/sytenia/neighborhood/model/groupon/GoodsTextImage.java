package com.sytenia.neighborhood.model.groupon;

/**
 * One block of the goods description: a text or an image.
 */
public class GoodsTextImage {

	private String text;
	private String imageUrl;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
