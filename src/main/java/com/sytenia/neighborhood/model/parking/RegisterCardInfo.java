/*
 * Holds a single registration flag for a card.
 */
package com.sytenia.neighborhood.model.parking;

import java.io.Serializable;

/**
 * 注册卡号信息
 * 
 */
public class RegisterCardInfo implements Serializable {
	/**
	 * A primitive boolean, so a response without the flag reads as not registered.
	 */
	private boolean isRegistered;

	// {"code":1,"message":"查询注册信息成功：[由系统生成]","data":{"isRegistered":true}}

	public boolean getIsRegistered() {
		return isRegistered;
	}

	public void setIsRegistered(boolean isRegistered) {
		this.isRegistered = isRegistered;
	}
	
	
}
