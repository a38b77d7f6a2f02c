/*
 * Holds a single image path string, imageFullPath, with a plain getter and setter; it is null
 * until set.
 */
package com.sytenia.neighborhood.model.groupon;

import java.io.Serializable;

public class GoodsImage implements Serializable {

	private static final long serialVersionUID = 1L;

	private String imageFullPath;

	public String getImageFullPath() {
		return imageFullPath;
	}

	public void setImageFullPath(String imageFullPath) {
		this.imageFullPath = imageFullPath;
	}
}
