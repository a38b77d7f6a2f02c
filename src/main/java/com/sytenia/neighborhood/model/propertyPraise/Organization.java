/*
 * Holds one organization's id, name and image URL, its comment and praise counts, and two separate
 * praise flags, ispraise and praise.
 */
package com.sytenia.neighborhood.model.propertyPraise;

import java.io.Serializable;

/**
 * The property company (or one of its departments) residents can praise.
 */
public class Organization implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String imageUrl;
	/**
	 * Both counts are ints that read as 0 when never set.
	 */
	private int commentcount;
	private int praisecount;
	/**
	 * ispraise and praise are distinct fields: ispraise() reads this one and isPraise() reads
	 * praise, so setting one leaves the other unchanged.
	 */
	private boolean ispraise;
	private boolean praise;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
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
