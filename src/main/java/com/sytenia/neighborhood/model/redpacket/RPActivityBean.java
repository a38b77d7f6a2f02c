/*
 * Response wrapper whose data holds a list of RPActivityItem entries next to the inherited
 * PropertyBaseBean fields.
 */
package com.sytenia.neighborhood.model.redpacket;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.util.List;

/**
 * [红包活动的数据]<br/>
 */
public class RPActivityBean extends PropertyBaseBean {

	/**
	 * 活动列表
	 */
	private List<RPActivityItem> data;

	/**
	 * 获取活动列表
	 */
	public List<RPActivityItem> getData() {
		return data;
	}

	/**
	 * 设置活动列表
	 */
	public void setData(List<RPActivityItem> data) {
		this.data = data;
	}
}
