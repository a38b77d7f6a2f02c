/*
 * Adds one text field, data, to the result, message and errorcode inherited from PropertyBaseBean.
 */
package com.sytenia.neighborhood.model.parking;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class AgreementBean extends PropertyBaseBean {

	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
