package com.sytenia.neighborhood.model.property;

import java.util.List;

public class PropertyActivitiesDetailBean extends PropertyBaseBean {

	private List<PropertyActivitiesDetail> data;

	public List<PropertyActivitiesDetail> getData() {
		return data;
	}

	public void setData(List<PropertyActivitiesDetail> data) {
		this.data = data;
	}

	public static class PropertyActivitiesDetail implements java.io.Serializable {
	}
}
