/*
 * Serializable holder for the signed-in user's token and its expiry, ids, names, card id, icon and
 * community info. Most accessors pass values straight through. getNickname substitutes a localized
 * placeholder built from user_id when the nickname is empty, while getOrginNickname returns the
 * stored value untouched.
 */
package com.sytenia.neighborhood.model.user;

import android.text.TextUtils;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;

import java.io.Serializable;

public class User implements Serializable {
	private String token;
	/**
	 * A boxed Long, so it is null when no expiry was set.
	 */
	private Long token_exp_time;
	private String user_id;
	private String username;
	private String nickname;
	private String cardid;
	private String icon;
	private UserCmtyInfo userCmtyInfo;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public Long getToken_exp_time() {
		return token_exp_time;
	}

	public void setToken_exp_time(Long token_exp_time) {
		this.token_exp_time = token_exp_time;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getNickname() {
		// Catches both null and empty; reads the no_name string resource from the application
		// instance, formatted with user_id, so the application must already be initialised.
		if(TextUtils.isEmpty(nickname)){
			return NeighborApplication.getInstance().getString(R.string.no_name,user_id);
		}
		return nickname;
	}

	/**
	 * Use this when the raw stored value matters, including null or empty.
	 */
	public String getOrginNickname() {
		return nickname;
	}
	
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getCardid() {
		return cardid;
	}

	public void setCardid(String cardid) {
		this.cardid = cardid;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public UserCmtyInfo getUserCmtyInfo() {
		return userCmtyInfo;
	}

	public void setUserCmtyInfo(UserCmtyInfo userCmtyInfo) {
		this.userCmtyInfo = userCmtyInfo;
	}

	/**
	 * The output leaves out userCmtyInfo but does include the token.
	 */
	@Override
	public String toString() {
		return "User{" +
				"token='" + token + '\'' +
				", token_exp_time=" + token_exp_time +
				", user_id='" + user_id + '\'' +
				", username='" + username + '\'' +
				", nickname='" + nickname + '\'' +
				", cardid='" + cardid + '\'' +
				", icon='" + icon + '\'' +
				'}';
	}
}
