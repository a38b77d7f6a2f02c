/*
 * Wraps a list of PropertyCommunityInfo records as data, on top of PropertyBaseBean; the list is
 * null until set.
 */
package com.sytenia.neighborhood.model.property;

import java.util.List;

public class PropertyCommunityInfos extends PropertyBaseBean{

	private static final long serialVersionUID = 1L;
	private List<PropertyCommunityInfo> data;

	public List<PropertyCommunityInfo> getData() {
		return data;
	}

	public void setData(List<PropertyCommunityInfo> data) {
		this.data = data;
	}

	
}
