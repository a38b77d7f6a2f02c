package com.sytenia.neighborhood.model.user;

import android.content.Context;
import java.io.Serializable;

/**
 * A resident's card in the community card book.
 */
public class UserCardInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String uname;
	private String phone;
	private String headimgurl;
	private String profile;
	private String qqwechat;
	private String profession_text; // the profession's name, as the server sends it

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}

	public String getProfile() {
		return profile;
	}

	public void setProfile(String profile) {
		this.profile = profile;
	}

	public String getQqwechat() {
		return qqwechat;
	}

	public void setQqwechat(String qqwechat) {
		this.qqwechat = qqwechat;
	}

	public String getProfession_text() {
		return profession_text;
	}

	public void setProfession_text(String profession_text) {
		this.profession_text = profession_text;
	}

	/** The profession's name; context is kept for the callers' signature, the server sends the text. */
	public String getProfession_text(Context context) {
		return profession_text;
	}
}
