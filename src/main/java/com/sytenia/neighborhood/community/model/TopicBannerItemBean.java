/*
 * Serializable banner entry with a numeric id, a title text and a list of PropertyImageBean images
 * under themeFile.
 */
package com.sytenia.neighborhood.community.model;

import com.sytenia.neighborhood.model.property.PropertyImageBean;
import java.io.Serializable;
import java.util.List;

/**
 * A banner of the topic page.
 */
public class TopicBannerItemBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String title;
	/**
	 * The getter and setter pass this list reference through as is, so a change made through
	 * either side shows up in the bean.
	 */
	private List<PropertyImageBean> themeFile;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<PropertyImageBean> getThemeFile() {
		return themeFile;
	}

	public void setThemeFile(List<PropertyImageBean> themeFile) {
		this.themeFile = themeFile;
	}
}
