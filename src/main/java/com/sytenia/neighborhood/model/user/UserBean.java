/*
 * Adds the logged-in User under data to the UserBaseBean head; data stays null until set.
 */
package com.sytenia.neighborhood.model.user;

/**
 * The login / register answer: {"result":true,"message":"","errorcode":0,"data":{User}}.
 */
public class UserBean extends UserBaseBean {

	private User data;

	public User getData() {
		return data;
	}

	public void setData(User data) {
		this.data = data;
	}
}
