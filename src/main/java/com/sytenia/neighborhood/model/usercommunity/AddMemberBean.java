/*
 * Wraps one AddMemberInfo as data on top of PropertyBaseBean; data is null until setData runs.
 */
package com.sytenia.neighborhood.model.usercommunity;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class AddMemberBean extends PropertyBaseBean {
	private AddMemberInfo data;

	public AddMemberInfo getData() {
		return data;
	}

	public void setData(AddMemberInfo data) {
		this.data = data;
	}
}
