/*
 * Response wrapper pairing the fields inherited from PropertyBaseBean with one
 * PropertyPraiseMainData payload stored in data.
 */
package com.sytenia.neighborhood.model.propertyPraise;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class PropertyPraiseMain extends PropertyBaseBean {

	private PropertyPraiseMainData data;

	/**
	 * 获取数据
	 */
	public PropertyPraiseMainData getData() {
		return data;
	}

	/**
	 * 设置数据
	 */
	public void setData(PropertyPraiseMainData data) {
		this.data = data;
	}
}
