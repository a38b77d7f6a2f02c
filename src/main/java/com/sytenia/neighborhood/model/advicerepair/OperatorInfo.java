/*
 * A staff member listed on a repair step, with name and phone as strings.
 * PropertyOperaterecordBean keeps a list of these in operatorlist.
 */
package com.sytenia.neighborhood.model.advicerepair;

import java.io.Serializable;

/**
 * A staff member who handled a repair step.
 */
public class OperatorInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String employeename;
	private String phone;

	public String getEmployeename() {
		return employeename;
	}

	public void setEmployeename(String employeename) {
		this.employeename = employeename;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
