/*
 * Groups staff entries under a group name with an openStatus flag the class only stores; it
 * defaults to false, so a newly built group starts folded.
 */
package com.sytenia.neighborhood.model.propertyPraise;

import java.io.Serializable;
import java.util.List;

/**
 * A group of staff on the praise page; openStatus says whether it is unfolded.
 */
public class PropertyPraiseMainGroupList implements Serializable {

	private static final long serialVersionUID = 1L;

	private String groupName;
	/**
	 * Null until setUserList runs; the setter keeps the given list reference, so changes to that
	 * list show through getUserList.
	 */
	private List<PropertyPraiseMainUserList> userList;
	private boolean openStatus;

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public List<PropertyPraiseMainUserList> getUserList() {
		return userList;
	}

	public void setUserList(List<PropertyPraiseMainUserList> userList) {
		this.userList = userList;
	}

	public boolean isOpenStatus() {
		return openStatus;
	}

	public void setOpenStatus(boolean openStatus) {
		this.openStatus = openStatus;
	}
}
