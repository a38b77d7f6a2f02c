package com.sytenia.neighborhood.model.property;

import java.util.List;

public class PropertyNeiInvestigationInfosBean extends PropertyBaseBean {

	private List<PropertyNeiInvestigationInfo> data;

	public List<PropertyNeiInvestigationInfo> getData() {
		return data;
	}

	public void setData(List<PropertyNeiInvestigationInfo> data) {
		this.data = data;
	}

	public static class PropertyNeiInvestigationInfo implements java.io.Serializable {
	}
}
