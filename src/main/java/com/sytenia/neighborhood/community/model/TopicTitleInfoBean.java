/*
 * Serializable title block of a topic: the text fields title, name and content, a numeric status
 * and a list of PropertyImageBean images.
 */
package com.sytenia.neighborhood.community.model;

import com.sytenia.neighborhood.model.property.PropertyImageBean;

import java.io.Serializable;
import java.util.List;

/**
 * The title block of a topic.
 */
public class TopicTitleInfoBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * id is a String here, whereas TopicListBean and TopicBannerItemBean keep an int id, so
	 * matching one against the other needs a conversion.
	 */
	private String id;
	private String title;
	private int status;
	private String name;
	private String content;
	private List<PropertyImageBean> themeFile;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public List<PropertyImageBean> getThemeFile() {
		return themeFile;
	}

	public void setThemeFile(List<PropertyImageBean> themeFile) {
		this.themeFile = themeFile;
	}
}
