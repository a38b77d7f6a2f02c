/*
 * Extends PropertyBaseBean with a list of NearbyhelpReply in data, kept by reference and null
 * until set.
 */
package com.sytenia.neighborhood.model.neighbor;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.util.List;

public class PropertyNearbyhelpDetailReplys extends PropertyBaseBean {

	private List<NearbyhelpReply> data;

	public List<NearbyhelpReply> getData() {
		return data;
	}

	public void setData(List<NearbyhelpReply> data) {
		this.data = data;
	}

}
