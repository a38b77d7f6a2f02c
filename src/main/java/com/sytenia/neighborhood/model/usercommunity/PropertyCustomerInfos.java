/*
 * Wraps one PropertyCustomerInfo under the PropertyBaseBean head. That nested record describes a
 * customer's room by organization, building, unit and room number, with room, organization and
 * customer ids, a phone and a Customertype. It also lists the room's members as MemberInfo
 * records.
 */
package com.sytenia.neighborhood.model.usercommunity;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import java.util.List;

public class PropertyCustomerInfos extends PropertyBaseBean {

	private PropertyCustomerInfo data;

	public PropertyCustomerInfo getData() {
		return data;
	}

	public void setData(PropertyCustomerInfo data) {
		this.data = data;
	}

	/**
	 * Serializable with no serialVersionUID, so Java derives one from the class shape, and
	 * changing its fields changes that id.
	 */
	public static class PropertyCustomerInfo implements java.io.Serializable {
		/**
		 * Null until setMemberlist runs; the setter keeps the given list reference rather than a
		 * copy.
		 */
		private List<MemberInfo> memberlist;
		private String name;
		private String roomno;
		private String buildingname;
		private String orgname;
		private String unitname;
		private String phone;
		/**
		 * roomid, orgid and customerid are plain strings; nothing here checks that they match the
		 * name fields beside them.
		 */
		private String roomid;
		private String orgid;
		/**
		 * Written with its full package name; it is the same Customertype type that each
		 * MemberInfo in memberlist holds.
		 */
		private com.sytenia.neighborhood.model.Customertype customertype;
		private String customerid;

		public List<MemberInfo> getMemberlist() {
			return memberlist;
		}

		public void setMemberlist(List<MemberInfo> memberlist) {
			this.memberlist = memberlist;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getRoomno() {
			return roomno;
		}

		public void setRoomno(String roomno) {
			this.roomno = roomno;
		}

		public String getBuildingname() {
			return buildingname;
		}

		public void setBuildingname(String buildingname) {
			this.buildingname = buildingname;
		}

		public String getOrgname() {
			return orgname;
		}

		public void setOrgname(String orgname) {
			this.orgname = orgname;
		}

		public String getUnitname() {
			return unitname;
		}

		public void setUnitname(String unitname) {
			this.unitname = unitname;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public String getRoomid() {
			return roomid;
		}

		public void setRoomid(String roomid) {
			this.roomid = roomid;
		}

		public String getOrgid() {
			return orgid;
		}

		public void setOrgid(String orgid) {
			this.orgid = orgid;
		}

		public com.sytenia.neighborhood.model.Customertype getCustomertype() {
			return customertype;
		}

		public void setCustomertype(com.sytenia.neighborhood.model.Customertype customertype) {
			this.customertype = customertype;
		}

		public String getCustomerid() {
			return customerid;
		}

		public void setCustomerid(String customerid) {
			this.customerid = customerid;
		}
	}
}
