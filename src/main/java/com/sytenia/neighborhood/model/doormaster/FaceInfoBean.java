/*
 * Wraps one FaceInfo in the data field of a PropertyBaseBean subclass; data stays null until set.
 */
package com.sytenia.neighborhood.model.doormaster;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class FaceInfoBean extends PropertyBaseBean {

	private FaceInfo data;

	public FaceInfo getData() {
		return data;
	}

	public void setData(FaceInfo data) {
		this.data = data;
	}
}
