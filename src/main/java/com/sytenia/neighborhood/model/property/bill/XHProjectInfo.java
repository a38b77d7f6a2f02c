/*
 * Carries one XH project as a projectid and projectname pair of strings; setters store and getters
 * return them unchanged with no validation, so either may be null.
 */
package com.sytenia.neighborhood.model.property.bill;

import java.io.Serializable;

/**
 * A project (community) of the XH fee system.
 */
public class XHProjectInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String projectid;
	private String projectname;

	public String getProjectid() {
		return projectid;
	}

	public void setProjectid(String projectid) {
		this.projectid = projectid;
	}

	public String getProjectname() {
		return projectname;
	}

	public void setProjectname(String projectname) {
		this.projectname = projectname;
	}
}
