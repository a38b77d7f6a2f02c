package com.sytenia.neighborhood.model.property;

import java.io.Serializable;

/**
 * A picture stored on the server: {"id":..,"url":..,"thumb_1":..,"thumb_2":..,"otype":..}
 * (thumb_1 small, thumb_2 larger thumbnail; otype is the kind of document it shows).
 * gif/resourceId stand for an emotion sticker shown among the pictures.
 */
public class PropertyImageBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String url;
	private String thumb_1;
	private String thumb_2;
	private int otype;
	private boolean gif;
	private int resourceId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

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

	public int getOtype() {
		return otype;
	}

	public void setOtype(int otype) {
		this.otype = otype;
	}

	public boolean isGif() {
		return gif;
	}

	public void setGif(boolean gif) {
		this.gif = gif;
	}

	public int getResourceId() {
		return resourceId;
	}

	public void setResourceId(int resourceId) {
		this.resourceId = resourceId;
	}
}
