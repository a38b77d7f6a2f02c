/*
 * Serializable record of one room, joining the ids and names of its room, building and unit with
 * the names and phones of its customer and member. All values are strings, and each setter stores
 * its value unchanged.
 */
package com.sytenia.neighborhood.model.property;

import java.io.Serializable;

/**
 * A room of the resident, with its building and unit and who lives there.
 */
public class PropertyRoomInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The ids are strings, so compare them with equals; each reads null until set.
	 */
	private String roomid;
	private String roomno;
	private String buiid;
	private String buildingname;
	private String unitid;
	private String unitname;
	/**
	 * Customer and member details are separate field pairs; setting one pair leaves the other as
	 * it was.
	 */
	private String customername;
	private String customerphone;
	private String membername;
	private String memberphone;
	/**
	 * roomDetailName is its own field; nothing here builds it from buildingname, unitname and
	 * roomno, so it can differ from them.
	 */
	private String roomDetailName;

	public String getRoomid() {
		return roomid;
	}

	public void setRoomid(String roomid) {
		this.roomid = roomid;
	}

	public String getRoomno() {
		return roomno;
	}

	public void setRoomno(String roomno) {
		this.roomno = roomno;
	}

	public String getBuiid() {
		return buiid;
	}

	public void setBuiid(String buiid) {
		this.buiid = buiid;
	}

	public String getBuildingname() {
		return buildingname;
	}

	public void setBuildingname(String buildingname) {
		this.buildingname = buildingname;
	}

	public String getUnitid() {
		return unitid;
	}

	public void setUnitid(String unitid) {
		this.unitid = unitid;
	}

	public String getUnitname() {
		return unitname;
	}

	public void setUnitname(String unitname) {
		this.unitname = unitname;
	}

	public String getCustomername() {
		return customername;
	}

	public void setCustomername(String customername) {
		this.customername = customername;
	}

	public String getCustomerphone() {
		return customerphone;
	}

	public void setCustomerphone(String customerphone) {
		this.customerphone = customerphone;
	}

	public String getMembername() {
		return membername;
	}

	public void setMembername(String membername) {
		this.membername = membername;
	}

	public String getMemberphone() {
		return memberphone;
	}

	public void setMemberphone(String memberphone) {
		this.memberphone = memberphone;
	}

	public String getRoomDetailName() {
		return roomDetailName;
	}

	public void setRoomDetailName(String roomDetailName) {
		this.roomDetailName = roomDetailName;
	}
}
