/*
 * Same shape as PropertyNearbyhelpDetails: a PropertyBaseBean whose data holds a list of
 * PropertyNearHelpInfo, null until set.
 */
package com.sytenia.neighborhood.model.neighbor;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.util.List;

public class PropertyNearbyhelpInfos extends PropertyBaseBean {

	private List<PropertyNearHelpInfo> data;

	public List<PropertyNearHelpInfo> getData() {
		return data;
	}

	public void setData(List<PropertyNearHelpInfo> data) {
		this.data = data;
	}

}
