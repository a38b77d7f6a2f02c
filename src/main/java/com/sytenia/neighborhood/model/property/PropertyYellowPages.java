package com.sytenia.neighborhood.model.property;

import java.util.List;

public class PropertyYellowPages extends PropertyBaseBean {

	private List<PropertyYellowPage> data;

	public List<PropertyYellowPage> getData() {
		return data;
	}

	public void setData(List<PropertyYellowPage> data) {
		this.data = data;
	}

	public static class PropertyYellowPage implements java.io.Serializable {
	}
}
