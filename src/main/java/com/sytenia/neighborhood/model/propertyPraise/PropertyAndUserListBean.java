/*
 * Wraps one PropertyAndUserList under the PropertyBaseBean head, pairing an Organization with the
 * list of SysUser staff records.
 */
package com.sytenia.neighborhood.model.propertyPraise;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import java.util.List;

public class PropertyAndUserListBean extends PropertyBaseBean {

	private PropertyAndUserList data;

	public PropertyAndUserList getData() {
		return data;
	}

	public void setData(PropertyAndUserList data) {
		this.data = data;
	}

	public static class PropertyAndUserList implements java.io.Serializable {
		/**
		 * Null until setUserList runs; the setter stores the given list reference itself, so later
		 * changes to that list show through getUserList.
		 */
		private List<SysUser> userList;
		private Organization org;

		public List<SysUser> getUserList() {
			return userList;
		}

		public void setUserList(List<SysUser> userList) {
			this.userList = userList;
		}

		public Organization getOrg() {
			return org;
		}

		public void setOrg(Organization org) {
			this.org = org;
		}
	}
}
