/*
 * Holds one staff entry for the praise page: id, employee name and post, head image URL, comment
 * and praise counts, a num string and two separate praise flags.
 */
package com.sytenia.neighborhood.model.propertyPraise;

import java.io.Serializable;

/**
 * A staff member on the praise page.
 */
public class PropertyPraiseMainUserList implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String employeename;
	private String postname;
	private String headimgurl;
	/**
	 * This count and praisecount are ints that read as 0 when never set.
	 */
	private int commentcount;
	/**
	 * ispraise and praise are independent fields: ispraise() returns this one and isPraise()
	 * returns praise, and each setter changes only its own field.
	 */
	private boolean ispraise;
	/**
	 * Kept as a string; nothing here converts it to a number.
	 */
	private String num;
	private boolean praise;
	private int praisecount;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getEmployeename() {
		return employeename;
	}

	public void setEmployeename(String employeename) {
		this.employeename = employeename;
	}

	public String getPostname() {
		return postname;
	}

	public void setPostname(String postname) {
		this.postname = postname;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}

	public int getCommentcount() {
		return commentcount;
	}

	public void setCommentcount(int commentcount) {
		this.commentcount = commentcount;
	}

	public boolean ispraise() {
		return ispraise;
	}

	public void setIspraise(boolean ispraise) {
		this.ispraise = ispraise;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public boolean isPraise() {
		return praise;
	}

	public void setPraise(boolean praise) {
		this.praise = praise;
	}

	public int getPraisecount() {
		return praisecount;
	}

	public void setPraisecount(int praisecount) {
		this.praisecount = praisecount;
	}
}
