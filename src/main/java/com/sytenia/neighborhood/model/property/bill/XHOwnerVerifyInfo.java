/*
 * Carries one XH owner record as two strings, resid and resname; setters store and getters return
 * them unchanged, and either stays null until set.
 */
package com.sytenia.neighborhood.model.property.bill;

import java.io.Serializable;

/**
 * An owner record of the XH fee system.
 */
public class XHOwnerVerifyInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String resid;
	private String resname;

	public String getResid() {
		return resid;
	}

	public void setResid(String resid) {
		this.resid = resid;
	}

	public String getResname() {
		return resname;
	}

	public void setResname(String resname) {
		this.resname = resname;
	}
}
