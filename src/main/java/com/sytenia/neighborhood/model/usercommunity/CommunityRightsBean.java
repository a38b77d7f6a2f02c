/*
 * Carries a list of CommunityRightInfo in data over PropertyBaseBean; the getter returns the
 * stored list itself, which is null until set.
 */
package com.sytenia.neighborhood.model.usercommunity;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.util.List;

public class CommunityRightsBean extends PropertyBaseBean {
	private List<CommunityRightInfo> data;

	public List<CommunityRightInfo> getData() {
		return data;
	}

	public void setData(List<CommunityRightInfo> data) {
		this.data = data;
	}
}
