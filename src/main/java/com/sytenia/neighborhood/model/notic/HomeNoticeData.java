/*
 * Groups the two parts of the home-page result, a HomeRepairNotice and a ParkNoticeInfo, so that
 * one response fills both.
 */
package com.sytenia.neighborhood.model.notic;

import java.io.Serializable;

/**
 * 获得首页所有信息返回对象
 *（报修数量、卡通知数据）
 * 
 */
public class HomeNoticeData implements Serializable {
	
	/**
	 * Either part may be null when it is not supplied, so callers check each one before use.
	 */
	private HomeRepairNotice service;
	
	private ParkNoticeInfo cardNoticeInfo;

	public HomeRepairNotice getService() {
		return service;
	}

	public void setService(HomeRepairNotice service) {
		this.service = service;
	}

	public ParkNoticeInfo getCardNoticeInfo() {
		return cardNoticeInfo;
	}

	public void setCardNoticeInfo(ParkNoticeInfo cardNoticeInfo) {
		this.cardNoticeInfo = cardNoticeInfo;
	}
	
	
}
