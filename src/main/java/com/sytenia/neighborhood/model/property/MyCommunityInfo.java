/*
 * Describes one community: its org id and name, a list of room records, contact data and an int
 * status, on top of PropertyBaseBean. changeCommunity turns it into a UserCommunity carrying just
 * the id and name.
 */
package com.sytenia.neighborhood.model.property;

import com.sytenia.neighborhood.model.user.UserCommunity;

import java.io.Serializable;
import java.util.List;

public class MyCommunityInfo extends PropertyBaseBean implements Serializable{
	private static final long serialVersionUID = 1L;

	private String orgid;

	private String orgname;

	private String topid;

	private List<MyRoomInfo> roomList;

	private String businessscope;

	private String managementphone;

	private List<String> customerInfos;

	/**
	 * The accessors are getXscStatus and setXscStatus, so the bean property name is xscStatus
	 * while the field is xsc_status. Field-based and getter-based mapping therefore see different
	 * names.
	 */
	private int xsc_status;
	
	public String getOrgid() {
		return orgid;
	}

	public void setOrgid(String orgid) {
		this.orgid = orgid;
	}

	public String getOrgname() {
		return orgname;
	}

	public void setOrgname(String orgname) {
		this.orgname = orgname;
	}

	public List<MyRoomInfo> getRoomList() {
		return roomList;
	}

	public void setRoomList(List<MyRoomInfo> roomList) {
		this.roomList = roomList;
	}

	public String getTopid() {
		return topid;
	}

	public void setTopid(String topid) {
		this.topid = topid;
	}

	public String getBusinessscope() {
		return businessscope;
	}

	public void setBusinessscope(String businessscope) {
		this.businessscope = businessscope;
	}

	public String getManagementphone() {
		return managementphone;
	}

	public void setManagementphone(String managementphone) {
		this.managementphone = managementphone;
	}

	public List<String> getCustomerInfos() {
		return customerInfos;
	}

	public void setCustomerInfos(List<String> customerInfos) {
		this.customerInfos = customerInfos;
	}

	public int getXscStatus() {
		return xsc_status;
	}

	public void setXscStatus(int xsc_status) {
		this.xsc_status = xsc_status;
	}
	/**
	 * 转换为UserCommunity
	 */
	public UserCommunity changeCommunity() {
		// A new UserCommunity is built on each call. Only orgid and orgname are copied, so
		// roomList and the other fields are not carried over, and null values pass straight
		// through.
		UserCommunity userCommunity = new UserCommunity();
		userCommunity.setId(orgid);
		userCommunity.setName(orgname);
		return userCommunity;
	}
}
