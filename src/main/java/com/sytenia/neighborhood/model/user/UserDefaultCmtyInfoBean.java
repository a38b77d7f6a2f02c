/*
 * Response wrapper carrying the default community's UserCmtyInfo in data, alongside the inherited
 * PropertyBaseBean fields.
 */
package com.sytenia.neighborhood.model.user;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class UserDefaultCmtyInfoBean extends PropertyBaseBean {
	private UserCmtyInfo data;

	public UserCmtyInfo getData() {
		return data;
	}

	public void setData(UserCmtyInfo data) {
		this.data = data;
	}
}
