/*
 * Holds one nested reply as a plain serializable bean: each private field has a getter and setter
 * pair that store and return values without checks or conversion.
 */
package com.sytenia.neighborhood.model.neighbor;

import java.io.Serializable;
import java.util.List;

/**
 * A reply to a reply: from one resident to another (toId 0: to the reply itself).
 */
public class NearbyHelpChildReply implements Serializable {

	/**
	 * Serialization version id; a serialized copy only loads into a class that declares the same
	 * value.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The ids are ints, so any id never set reads as 0.
	 */
	private int pId;
	private int fromId;
	private String fromName;
	private int toId;
	private String toName;
	private String matter;
	private List<String> photoList;

	public int getpId() {
		return pId;
	}

	public void setpId(int pId) {
		this.pId = pId;
	}

	public int getFromId() {
		return fromId;
	}

	public void setFromId(int fromId) {
		this.fromId = fromId;
	}

	public String getFromName() {
		return fromName;
	}

	public void setFromName(String fromName) {
		this.fromName = fromName;
	}

	public int getToId() {
		return toId;
	}

	public void setToId(int toId) {
		this.toId = toId;
	}

	public String getToName() {
		return toName;
	}

	public void setToName(String toName) {
		this.toName = toName;
	}

	public String getMatter() {
		return matter;
	}

	public void setMatter(String matter) {
		this.matter = matter;
	}

	public List<String> getPhotoList() {
		return photoList;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show through getPhotoList.
	 */
	public void setPhotoList(List<String> photoList) {
		this.photoList = photoList;
	}
}
