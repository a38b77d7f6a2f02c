package com.sytenia.neighborhood.model;

/**
 * The user info handed to a web page.
 */
public class H5UserInfoBean {


	public String username;
	public String token;

	public H5UserInfoBean(String username, String token) {
		this.username = username;
		this.token = token;
	}
}
