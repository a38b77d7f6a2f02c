/*
 * Groups the main praise payload: one Organization plus two lists, startUserList of
 * PropertyPraiseMainUserList items and groupList of PropertyPraiseMainGroupList items. The
 * accessors keep and return the references as given, with no copying or null checks.
 */
package com.sytenia.neighborhood.model.propertyPraise;

import java.util.List;

public class PropertyPraiseMainData {

	private Organization org;
	private List<PropertyPraiseMainUserList> startUserList;
	private List<PropertyPraiseMainGroupList> groupList;

	public Organization getOrg() {
		return org;
	}

	public void setOrg(Organization org) {
		this.org = org;
	}

	public List<PropertyPraiseMainUserList> getStartUserList() {
		return startUserList;
	}

	public void setStartUserList(List<PropertyPraiseMainUserList> startUserList) {
		this.startUserList = startUserList;
	}

	public List<PropertyPraiseMainGroupList> getGroupList() {
		return groupList;
	}

	public void setGroupList(List<PropertyPraiseMainGroupList> groupList) {
		this.groupList = groupList;
	}

}
