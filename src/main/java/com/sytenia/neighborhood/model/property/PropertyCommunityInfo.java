/*
 * Describes one community with its org id and name, city, a list of PropertyRoomInfo rooms and
 * contact fields, on top of PropertyBaseBean. changeCommunity reduces it to a UserCommunity
 * holding only the id and name.
 */
package com.sytenia.neighborhood.model.property;

import com.sytenia.neighborhood.model.user.UserCommunity;

import java.io.Serializable;
import java.util.List;

public class PropertyCommunityInfo extends PropertyBaseBean implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private String orgid;
	
	private String orgname; 
	
	private String city;
	
	private List<PropertyRoomInfo> roomList;
	
	private String businessscope;
	
	private String managementphone;
	
	private List<String> customerInfos;

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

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

	public List<PropertyRoomInfo> getRoomList() {
		return roomList;
	}

	public void setRoomList(List<PropertyRoomInfo> roomList) {
		this.roomList = roomList;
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
	/**
	 * 转换为UserCommunity
	 */
	public UserCommunity changeCommunity() {
		// Builds a fresh UserCommunity on each call from orgid and orgname alone, as
		// MyCommunityInfo.changeCommunity does. City, rooms and contact data are dropped, and
		// nulls pass through unchanged.
		UserCommunity userCommunity = new UserCommunity();
		userCommunity.setId(orgid);
		userCommunity.setName(orgname);
		return userCommunity;
	}
}
