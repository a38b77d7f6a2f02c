package com.sytenia.neighborhood.model.user;

import java.io.Serializable;

/**
 * A picture the user picked or uploaded: path is the local file, id and url come back from the
 * upload; gif/resourceId stand for an emotion sticker instead of a photo. status 1 marks the
 * cover picture; icon is what the grid shows for the item.
 */
public class UserImage implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String path = "";   // a new item has no picture yet (VipFormActivity shows its rows before any is picked)
	private String url;
	private String thumb;
	private String icon;
	private int status;
	private int resourceId;
	private String image;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getResourceId() {
		return resourceId;
	}

	public void setResourceId(int resourceId) {
		this.resourceId = resourceId;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	/** Public as well: the Kotlin screens set it directly (ui.gif = false). */
	public boolean gif;

	public boolean isGif() {
		return gif;
	}

	public void setGif(boolean gif) {
		this.gif = gif;
	}
}
