/*
 * Response wrapper that pairs the inherited PropertyBaseBean fields with one UpdateUserStatus
 * payload in data.
 */
package com.sytenia.neighborhood.model.user;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class UpdateUserStatusBean extends PropertyBaseBean{
	private UpdateUserStatus data;

	public UpdateUserStatus getData() {
		return data;
	}

	public void setData(UpdateUserStatus data) {
		this.data = data;
	}

	
}
