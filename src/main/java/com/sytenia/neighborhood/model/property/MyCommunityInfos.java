/*
 * Wraps a list of MyCommunityInfo records as data, on top of PropertyBaseBean; data is null until
 * set.
 */
package com.sytenia.neighborhood.model.property;

import java.util.List;

public class MyCommunityInfos extends PropertyBaseBean{

	private static final long serialVersionUID = 1L;
	private List<MyCommunityInfo> data;

	public List<MyCommunityInfo> getData() {
		return data;
	}

	public void setData(List<MyCommunityInfo> data) {
		this.data = data;
	}

	
}
