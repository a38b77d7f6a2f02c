/*
 * Adds one PayHistoryPageBean payload to PropertyBaseBean. data stays null until a setter or
 * mapper fills it.
 */
package com.sytenia.neighborhood.model.parking;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class PayOrderHistoryListBean extends PropertyBaseBean{
	private PayHistoryPageBean data;

	public PayHistoryPageBean getData() {
		return data;
	}

	public void setData(PayHistoryPageBean data) {
		this.data = data;
	}
	
	
}
