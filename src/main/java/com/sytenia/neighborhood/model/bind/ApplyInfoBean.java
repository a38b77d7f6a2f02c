/*
 * Wraps a list of ApplyInfo entries in the data field of a PropertyBaseBean subclass; data is null
 * until set.
 */
package com.sytenia.neighborhood.model.bind;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import java.util.List;

/**
 * A list of room-binding applications.
 */
public class ApplyInfoBean extends PropertyBaseBean {

	private List<ApplyInfo> data;

	public List<ApplyInfo> getData() {
		return data;
	}

	public void setData(List<ApplyInfo> data) {
		this.data = data;
	}
}
