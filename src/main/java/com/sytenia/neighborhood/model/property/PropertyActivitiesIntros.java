/*
 * Wraps a list of PropertyActivitiesIntro entries as data, on top of PropertyBaseBean; data stays
 * null until setData is called.
 */
package com.sytenia.neighborhood.model.property;

import java.util.List;

public class PropertyActivitiesIntros extends PropertyBaseBean {

	private static final long serialVersionUID = 1L;
	private List<PropertyActivitiesIntro> data;

	public List<PropertyActivitiesIntro> getData() {
		return data;
	}

	public void setData(List<PropertyActivitiesIntro> data) {
		this.data = data;
	}

}
