/*
 * Response wrapper holding one UserUpdateInfo in data; the field is public, so it can also be
 * reached without the accessors.
 */
package com.sytenia.neighborhood.model.user;

/**
 * [用户的更新信息]<br/>
 */
public class UserUpdateBean extends UserBaseBean {

	private static final long serialVersionUID = 1L;
	/**
	 * json中的结果
	 */
	public UserUpdateInfo data;

	public UserUpdateInfo getData() {
		return data;
	}

	public void setData(UserUpdateInfo data) {
		this.data = data;
	}
}
