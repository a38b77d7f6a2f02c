/*
 * Response wrapper carrying a list of RpItem entries in data next to the inherited
 * PropertyBaseBean fields, stored as given.
 */
package com.sytenia.neighborhood.model.redpacket;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.util.List;

/**
 * [红包任务的数据]<br/>
 */
public class RpDataBean extends PropertyBaseBean {

	/**
	 * 任务列表
	 */
	private List<RpItem> data;

	/**
	 * 获取任务列表
	 */
	public List<RpItem> getData() {
		return data;
	}

	/**
	 * 设置任务列表
	 */
	public void setData(List<RpItem> data) {
		this.data = data;
	}
}
