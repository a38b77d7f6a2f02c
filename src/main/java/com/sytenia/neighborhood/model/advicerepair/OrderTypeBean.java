/*
 * Wraps the list of work order types in the common response fields inherited from
 * PropertyBaseBean.
 */
package com.sytenia.neighborhood.model.advicerepair;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import java.util.List;

/**
 * Work order types the community offers: {"result":true,"data":[OrderTypeInfo...]}.
 */
public class OrderTypeBean extends PropertyBaseBean {

	/**
	 * Order types in the order the server lists them.
	 */
	private List<OrderTypeInfo> data;

	public List<OrderTypeInfo> getData() {
		return data;
	}

	public void setData(List<OrderTypeInfo> data) {
		this.data = data;
	}
}
