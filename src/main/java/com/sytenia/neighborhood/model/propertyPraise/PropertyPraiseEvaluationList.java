/*
 * Holds one evaluation: who wrote it (appuserid, nickname, headimgurl), the comment text, its
 * creation time, an int level and the record id.
 */
package com.sytenia.neighborhood.model.propertyPraise;

import java.io.Serializable;

/**
 * A resident's evaluation of a staff member.
 */
public class PropertyPraiseEvaluationList implements Serializable {

	private static final long serialVersionUID = 1L;

	private String appuserid;
	private String nickname;
	private String headimgurl;
	private String comment;
	/**
	 * Kept as the string the server sends; nothing here parses it, so sorting by time needs
	 * parsing by the caller.
	 */
	private String createtime;
	/**
	 * An int that reads as 0 when never set; no range is enforced here.
	 */
	private int level;
	private String id;

	public String getAppuserid() {
		return appuserid;
	}

	public void setAppuserid(String appuserid) {
		this.appuserid = appuserid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
