/*
 * Response wrapper adding one UserBaseInfo payload, held in data, to the fields inherited from
 * UserBaseBean.
 */
package com.sytenia.neighborhood.model.user;

/**
 * [用户的基本信息]<br/>
 */
public class UserBaseInfoBean extends UserBaseBean {

	private static final long serialVersionUID = 1L;
	/**
	 * json中的结果
	 */
	private UserBaseInfo data;

	public UserBaseInfo getData() {
		return data;
	}

	public void setData(UserBaseInfo data) {
		this.data = data;
	}

}
