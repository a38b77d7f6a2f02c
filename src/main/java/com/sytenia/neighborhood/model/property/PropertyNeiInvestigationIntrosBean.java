package com.sytenia.neighborhood.model.property;

import java.util.List;

public class PropertyNeiInvestigationIntrosBean extends PropertyBaseBean {

	private List<PropertyNeiInvestigationIntro> data;

	public List<PropertyNeiInvestigationIntro> getData() {
		return data;
	}

	public void setData(List<PropertyNeiInvestigationIntro> data) {
		this.data = data;
	}

	public static class PropertyNeiInvestigationIntro implements java.io.Serializable {
	}
}
