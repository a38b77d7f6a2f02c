/*
 * Adds one HomeNoticeCountInfo payload to PropertyBaseBean. data is null until a setter or mapper
 * fills it.
 */
package com.sytenia.neighborhood.model.notic;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class HomeNoticeCountInfoBean extends PropertyBaseBean{
	private HomeNoticeCountInfo data;

	public HomeNoticeCountInfo getData() {
		return data;
	}

	public void setData(HomeNoticeCountInfo data) {
		this.data = data;
	}
	
}
