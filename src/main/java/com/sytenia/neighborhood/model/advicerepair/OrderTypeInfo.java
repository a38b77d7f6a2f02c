package com.sytenia.neighborhood.model.advicerepair;

import java.io.Serializable;

/**
 * Serializable without a serialVersionUID, so the default one computed from the class shape
 * applies.
 */
public class OrderTypeInfo implements Serializable{
	private String orderType;
	/**
	 * Primitive boolean, so it is false until set.
	 */
	private boolean access;
	private int orderTypeId;
	/**
	 * @return the orderType
	 */
	public String getOrderType() {
		return orderType;
	}
	/**
	 * @param orderType the orderType to set
	 */
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	/**
	 * @return the access
	 */
	public boolean isAccess() {
		return access;
	}
	/**
	 * @param access the access to set
	 */
	public void setAccess(boolean access) {
		this.access = access;
	}

	/**
	 * 用来判断走哪个流程
	 */
	public int getOrderTypeId() {
		return orderTypeId;
	}

	public void setOrderTypeId(int orderTypeId) {
		this.orderTypeId = orderTypeId;
	}
}
