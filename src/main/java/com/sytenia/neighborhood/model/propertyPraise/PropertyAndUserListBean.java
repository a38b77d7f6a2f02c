package com.sytenia.neighborhood.model.propertyPraise;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

public class PropertyAndUserListBean extends PropertyBaseBean {

	private PropertyAndUserList data;

	public PropertyAndUserList getData() {
		return data;
	}

	public void setData(PropertyAndUserList data) {
		this.data = data;
	}

	public static class PropertyAndUserList implements java.io.Serializable {
	}
}
