/*
 * Carries a single UserCmtyInfo in data on top of PropertyBaseBean, which is read and replaced
 * only through the accessor pair.
 */
package com.sytenia.neighborhood.model.usercommunity;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.user.UserCmtyInfo;

public class AddMyCommunityBean extends PropertyBaseBean{

	private UserCmtyInfo data;

	public UserCmtyInfo getData() {
		return data;
	}

	public void setData(UserCmtyInfo data) {
		this.data = data;
	}
}
