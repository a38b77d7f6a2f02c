/*
 * Response type that adds a list of TopicListBean entries, under data, to whatever
 * PropertyBaseBean carries.
 */
package com.sytenia.neighborhood.community.model;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import java.util.List;

public class TopicBean extends PropertyBaseBean {

	private List<TopicListBean> data;

	public List<TopicListBean> getData() {
		return data;
	}

	public void setData(List<TopicListBean> data) {
		this.data = data;
	}
}
