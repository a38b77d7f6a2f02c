/*
 * Adds one RegisterCardInfo payload to PropertyBaseBean. getData returns null until a setter or
 * mapper fills it.
 */
package com.sytenia.neighborhood.model.parking;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class RegisterCardBean extends PropertyBaseBean {
	private RegisterCardInfo data;

	public RegisterCardInfo getData() {
		return data;
	}

	public void setData(RegisterCardInfo data) {
		this.data = data;
	}
}
