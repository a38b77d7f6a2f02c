/*
 * Adds one AddOrderResultData payload to PropertyBaseBean. getData returns null until a setter or
 * mapper fills it.
 */
package com.sytenia.neighborhood.model.parking;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class AddOrderResult extends PropertyBaseBean{

	private AddOrderResultData data;

	public AddOrderResultData getData() {
		return data;
	}

	public void setData(AddOrderResultData data) {
		this.data = data;
	}
	
}
