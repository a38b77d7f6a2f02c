/*
 * Describes what a web page asks the app to share: a title, a link, a logo address and a detail
 * text. All four are plain strings with getters and setters.
 */
package com.sytenia.neighborhood.model;

/**
 * What a web page asks to share: {"title":..,"link":..,"logo":..,"detail":..}.
 */
public class ShareBean {

	private String title;
	private String link;
	private String logo;
	private String detail;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}
}
