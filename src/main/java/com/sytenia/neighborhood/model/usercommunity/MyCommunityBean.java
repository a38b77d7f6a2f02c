/*
 * Carries the list of MyCommunityInfo entries in data over PropertyBaseBean; data is public, so it
 * can be read or replaced without the accessors.
 */
package com.sytenia.neighborhood.model.usercommunity;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.util.List;

public class MyCommunityBean extends PropertyBaseBean {
	private static final long serialVersionUID = 1L;
	public List<MyCommunityInfo> data;

	public List<MyCommunityInfo> getData() {
		return data;
	}

	public void setData(List<MyCommunityInfo> data) {
		this.data = data;
	}
}
