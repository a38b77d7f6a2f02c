/*
 * Adds one PayOrderResultData payload to PropertyBaseBean. getData returns null until data is set.
 */
package com.sytenia.neighborhood.model.parking;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class PayOrderResult extends PropertyBaseBean {
	private PayOrderResultData data;

	public PayOrderResultData getData() {
		return data;
	}

	public void setData(PayOrderResultData data) {
		this.data = data;
	}

	 
}
