/*
 * Adds one AnnounceInfo payload to PropertyBaseBean, and data stays null until it is set or
 * filled.
 */
package com.sytenia.neighborhood.model.notic;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class AnnounceInfoBean extends PropertyBaseBean{

	private AnnounceInfo data;

	public AnnounceInfo getData() {
		return data;
	}

	public void setData(AnnounceInfo data) {
		this.data = data;
	}
	
}
