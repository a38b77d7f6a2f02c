/*
 * Holds one room member: user id, name, phone, head image URL, a Customertype value and a
 * memberid.
 */
package com.sytenia.neighborhood.model.usercommunity;

import com.sytenia.neighborhood.model.Customertype;
import java.io.Serializable;

/**
 * A member of a room.
 */
public class MemberInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userid;
	private String username;
	private String phone;
	private String headimgurl;
	/**
	 * Unlike UserBaseInfo, which keeps the customer type as two strings, this is a Customertype
	 * object, and it stays null until set.
	 */
	private Customertype customertype;
	/**
	 * A separate string id from userid; the class keeps both without relating them.
	 */
	private String memberid;

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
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

	public Customertype getCustomertype() {
		return customertype;
	}

	public void setCustomertype(Customertype customertype) {
		this.customertype = customertype;
	}

	public String getMemberid() {
		return memberid;
	}

	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}
}
