package com.sytenia.neighborhood.model.adv;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.util.List;

/**
 * Wraps a list of PropertyADBean. getData returns the stored list itself, so edits to it change
 * this bean.
 */
public class PropertyADsBean extends PropertyBaseBean {
	private static final long serialVersionUID = 1L;
	private List<PropertyADBean> data;
	/**
	 * @return the data
	 */
	public List<PropertyADBean> getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(List<PropertyADBean> data) {
		this.data = data;
	}
	
}
