package com.sytenia.neighborhood.model.usercommunity;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import java.util.List;

public class PropertyCustomerInfos extends PropertyBaseBean {

	private List<PropertyCustomerInfo> data;

	public List<PropertyCustomerInfo> getData() {
		return data;
	}

	public void setData(List<PropertyCustomerInfo> data) {
		this.data = data;
	}

	public static class PropertyCustomerInfo implements java.io.Serializable {
	}
}
