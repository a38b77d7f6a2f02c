package com.sytenia.neighborhood.model.property;

import java.util.List;

public class PropertyDistricInfors extends PropertyBaseBean {

	private List<PropertyDistricInfo> data;

	public List<PropertyDistricInfo> getData() {
		return data;
	}

	public void setData(List<PropertyDistricInfo> data) {
		this.data = data;
	}

	public static class PropertyDistricInfo implements java.io.Serializable {
	}
}
