/*
 * Response wrapper that adds one praise-info payload, held in data, to the fields inherited from
 * PropertyBaseBean.
 */
package com.sytenia.neighborhood.model.propertyPraise;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class PropertyPraiseInfo extends PropertyBaseBean {

	private PropertyPraiseInfoData data;

	public PropertyPraiseInfoData getData() {
		return data;
	}

	public void setData(PropertyPraiseInfoData data) {
		this.data = data;
	}
}
