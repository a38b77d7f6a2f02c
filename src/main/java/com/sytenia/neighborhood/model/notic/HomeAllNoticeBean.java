/*
 * Adds a HomeNoticeData payload, holding the repair counts and the card notice, to
 * PropertyBaseBean. getData returns null until the payload is set.
 */
package com.sytenia.neighborhood.model.notic;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;

/**
 * 获得首页所有信息返回的对象
 *（报修数量、卡通知数据）
 *
 */
public class HomeAllNoticeBean extends PropertyBaseBean {
	
	private HomeNoticeData data;

	public HomeNoticeData getData() {
		return data;
	}

	public void setData(HomeNoticeData data) {
		this.data = data;
	}

}
