/*
 * Wraps one AppCusMember in data on top of PropertyBaseBean; data is null until setData is called.
 */
package com.sytenia.neighborhood.model.usercommunity;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class SetMemberBean extends PropertyBaseBean {

	private AppCusMember data;

	public AppCusMember getData() {
		return data;
	}

	public void setData(AppCusMember data) {
		this.data = data;
	}
}
