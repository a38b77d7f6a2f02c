/*
 * Serializable holder of three strings, url, thumb_1 and thumb_2, each with a plain getter and
 * setter and no validation or defaults.
 */
package com.sytenia.neighborhood.model;

import java.io.Serializable;

public class ViewImgsBean implements Serializable {
	private String url;
	private String thumb_1;
	private String thumb_2;
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getThumb_1() {
		return thumb_1;
	}
	public void setThumb_1(String thumb_1) {
		this.thumb_1 = thumb_1;
	}
	public String getThumb_2() {
		return thumb_2;
	}
	public void setThumb_2(String thumb_2) {
		this.thumb_2 = thumb_2;
	}
}
