/*
 * Carries one room-binding application: who applied (userId, name, phone), the room as community,
 * building, unit and room names plus roomId, the inviter's name, attached files, and the review
 * outcome in status and suggest. The class only stores these values; each field has a plain getter
 * and setter, and no field is checked or derived.
 */
package com.sytenia.neighborhood.model.bind;

import com.sytenia.neighborhood.model.property.PropertyImageBean;
import java.io.Serializable;
import java.util.List;

/**
 * One application to bind a room (as owner, family member or tenant) and its review state:
 * status 0 pending, 1 passed, 2 rejected.
 */
public class ApplyInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String userId;
	private String name;
	private String phone;
	/**
	 * type and checkType are plain ints with no values checked here; both default to 0.
	 */
	private int type;
	private int checkType;
	/**
	 * A primitive int, so an application whose status was never set reads as 0, the pending code.
	 */
	private int status;
	private String suggest;
	private String info;
	private String inviterName;
	private String communityName;
	private String buildName;
	private String unitName;
	private String roomName;
	/**
	 * Images attached to the application, as PropertyImageBean entries; null until setFiles is
	 * called.
	 */
	private List<PropertyImageBean> files;
	/**
	 * The room's id, kept apart from the name fields above, which are text only.
	 */
	private String roomId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getCheckType() {
		return checkType;
	}

	public void setCheckType(int checkType) {
		this.checkType = checkType;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getSuggest() {
		return suggest;
	}

	public void setSuggest(String suggest) {
		this.suggest = suggest;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getInviterName() {
		return inviterName;
	}

	public void setInviterName(String inviterName) {
		this.inviterName = inviterName;
	}

	public String getCommunityName() {
		return communityName;
	}

	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}

	public String getBuildName() {
		return buildName;
	}

	public void setBuildName(String buildName) {
		this.buildName = buildName;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public List<PropertyImageBean> getFiles() {
		return files;
	}

	public void setFiles(List<PropertyImageBean> files) {
		this.files = files;
	}

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}
}
