/*
 * Holds one room record with its project, building, unit, room and customer fields, each behind a
 * plain getter and setter. getRoomDetailName is the only member that computes anything: it joins
 * project, building, unit and room number into one display string.
 */
package com.sytenia.neighborhood.model.property;

import android.text.TextUtils;

import com.sytenia.neighborhood.model.Customertype;

import java.io.Serializable;

public class MyRoomInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	private String orgid;

	private String projectname;

	private String buiid;

	private String buildingname;

	private String unitid;

	private String unitname;

	private String roomid;

	private String roomno;

	private String customerid;

	private String customername;

	private String customerphone;

	private String resId;

	private String resName;

	private String projectId;

	private String source;

	private String managementphone;

	/**
	 * Accessed through getXscStatus and setXscStatus, so the bean property name is xscStatus
	 * rather than the field name xsc_status.
	 */
	private int xsc_status;
	
	/**
	 * Customertype is a separate model type; the setter stores the reference it is given and does
	 * not copy it.
	 */
	private Customertype customertype;

	private String syswinCustomerId;

	public String getSyswinCustomerId() {
		return syswinCustomerId;
	}

	public void setSyswinCustomerId(String syswinCustomerId) {
		this.syswinCustomerId = syswinCustomerId;
	}

	public String getOrgid() {
		return orgid;
	}

	public void setOrgid(String orgid) {
		this.orgid = orgid;
	}

	public String getProjectname() {
		return projectname;
	}

	public void setProjectname(String projectname) {
		this.projectname = projectname;
	}
	
	public String getUnitname() {
		return unitname;
	}

	public void setUnitname(String unitname) {
		this.unitname = unitname;
	}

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

	public String getUnitid() {
		return unitid;
	}

	public void setUnitid(String unitid) {
		this.unitid = unitid;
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

	public String getCustomerid() {
		return customerid;
	}

	public void setCustomerid(String customerid) {
		this.customerid = customerid;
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

	public String getResId() {
		return resId;
	}

	public void setResId(String resId) {
		this.resId = resId;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public Customertype getCustomertype() {
		return customertype;
	}

	public void setCustomertype(Customertype customertype) {
		this.customertype = customertype;
	}
	/**
	 * 房间详细地址
	 */
	public String getRoomDetailName() {
		// TextUtils.isEmpty treats null and empty alike, so a missing building becomes an empty
		// string and a missing unit drops both the unit and its dash. projectname and roomno are
		// not checked, and a null one appears as the text null. Example: project A, building B1,
		// unit U2, room 301 gives A B1-U2-301. With no unit it gives A B1-301. With no building it
		// gives A -U2-301, because the dash after the building is always added.
		return projectname
				+ " "
				+ (TextUtils.isEmpty(buildingname) ? "" : buildingname)
				+ "-"
				+ (TextUtils.isEmpty(unitname) ? "" : (unitname + "-"))
				+ roomno;
	}

	public String getResName() {
		return resName;
	}

	public void setResName(String resName) {
		this.resName = resName;
	}

	public String getManagementphone() {
		return managementphone;
	}

	public void setManagementphone(String managementphone) {
		this.managementphone = managementphone;
	}

	public int getXscStatus() {
		return xsc_status;
	}

	public void setXscStatus(int xscStatus) {
		this.xsc_status = xscStatus;
	}
}
