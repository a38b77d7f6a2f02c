/*
 * Wraps a list of PropertyImageBean entries as data, on top of PropertyBaseBean; getData returns
 * null until setData runs.
 */
package com.sytenia.neighborhood.model.property;

import java.util.List;

public class PropertyFileUploads extends PropertyBaseBean {

	private static final long serialVersionUID = 1L;
	private List<PropertyImageBean> data;

	public List<PropertyImageBean> getData() {
		return data;
	}

	public void setData(List<PropertyImageBean> data) {
		this.data = data;
	}

}
