/*
 * Models one reply under a post together with its nested replies, mixing server fields with
 * view-only fields in one serializable bean. childcom holds NearbyHelpChildReply entries, so a
 * reply and its answers travel together as one object graph when serialized. No method computes
 * anything; each getter returns the stored value and each setter replaces it.
 */
package com.sytenia.neighborhood.model.neighbor;

import com.sytenia.neighborhood.community.model.Sticker;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A reply under a neighbourhood post, with its own replies (childcom). poisiton, expand and
 * threeComment are screen state, not server data.
 */
public class NearbyhelpReply implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String userid;
	private String nickname;
	private String headimgurl;
	private String content;
	/**
	 * createtime is a java.util.Date, unlike the text time in PropertyMyReply, so any formatting
	 * for display happens outside this class.
	 */
	private Date createtime;
	private List<String> photoList;
	private List<Sticker> stickers;
	/**
	 * Serializing this object also serializes every child reply in the list, since
	 * NearbyHelpChildReply is Serializable.
	 */
	private List<NearbyHelpChildReply> childcom;
	/**
	 * poisiton reads 0, and expand and threeComment read false, until their setters run.
	 */
	private int poisiton;
	private boolean expand;
	private boolean threeComment;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Date getCreatetime() {
		return createtime;
	}

	public void setCreatetime(Date createtime) {
		this.createtime = createtime;
	}

	public List<String> getPhotoList() {
		return photoList;
	}

	public void setPhotoList(List<String> photoList) {
		this.photoList = photoList;
	}

	public List<Sticker> getStickers() {
		return stickers;
	}

	public void setStickers(List<Sticker> stickers) {
		this.stickers = stickers;
	}

	/**
	 * Returns the stored list itself, which is null when no child replies were set.
	 */
	public List<NearbyHelpChildReply> getChildcom() {
		return childcom;
	}

	public void setChildcom(List<NearbyHelpChildReply> childcom) {
		this.childcom = childcom;
	}

	public int getPoisiton() {
		return poisiton;
	}

	public void setPoisiton(int poisiton) {
		this.poisiton = poisiton;
	}

	public boolean isExpand() {
		return expand;
	}

	public void setExpand(boolean expand) {
		this.expand = expand;
	}

	public boolean isThreeComment() {
		return threeComment;
	}

	public void setThreeComment(boolean threeComment) {
		this.threeComment = threeComment;
	}
}
