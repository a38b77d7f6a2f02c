/*
 * Holds one UserCmtyInfo in data over PropertyBaseBean; the field is package-private, so code in
 * the same package can also reach it directly.
 */
package com.sytenia.neighborhood.model.usercommunity;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.user.UserCmtyInfo;

public class AppUserCmtyInfo extends PropertyBaseBean {

	UserCmtyInfo data;

	public UserCmtyInfo getData() {
		return data;
	}

	public void setData(UserCmtyInfo data) {
		this.data = data;
	}
}
