/*
 * Holds one staff member's id, name, post, comment and praise counts, and two praise flags;
 * PropertyAndUserListBean carries a list of these next to an Organization.
 */
package com.sytenia.neighborhood.model.propertyPraise;

import java.io.Serializable;

/**
 * A staff member of the property company.
 */
public class SysUser implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String employeename;
	private String postname;
	/**
	 * Both counts are ints defaulting to 0.
	 */
	private int commentcount;
	private int praisecount;
	/**
	 * ispraise() reads this field while isPraise() reads praise; the two are stored separately, so
	 * a caller must set the same field it later reads.
	 */
	private boolean ispraise;
	private boolean praise;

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

	public int getCommentcount() {
		return commentcount;
	}

	public void setCommentcount(int commentcount) {
		this.commentcount = commentcount;
	}

	public int getPraisecount() {
		return praisecount;
	}

	public void setPraisecount(int praisecount) {
		this.praisecount = praisecount;
	}

	public boolean ispraise() {
		return ispraise;
	}

	public void setIspraise(boolean ispraise) {
		this.ispraise = ispraise;
	}

	public boolean isPraise() {
		return praise;
	}

	public void setPraise(boolean praise) {
		this.praise = praise;
	}
}
