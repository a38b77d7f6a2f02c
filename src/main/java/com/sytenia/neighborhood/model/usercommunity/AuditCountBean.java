package com.sytenia.neighborhood.model.usercommunity;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

/**
 * How many room applications wait for the resident's review.
 */
public class AuditCountBean extends PropertyBaseBean {

	private int data;

	public int getData() {
		return data;
	}

	public void setData(int data) {
		this.data = data;
	}
}
