/*
 * Serializable questionnaire holder with id, title, url and a content list of QuesListBean rows.
 * content has a getter but no setter in this class.
 */
package com.sytenia.neighborhood.myservice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A questionnaire.
 */
public class QuesDataBean implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized forms readable across compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String title;
	private String url;
	/** One page of the questionnaire list, as property/getQuestionnaireLsit returns it. */
	private List<QuesListBean> content;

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

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public List<QuesListBean> getContent() {
		return content;
	}
}
