/*
 * Carries no data, so receivers act on its type alone.
 */
package com.sytenia.neighborhood.model.parking;

/**
 * 关闭订单界面的事件 通知back主页面
 * 
 */
public class FinishEvent {

	public FinishEvent() {

	}
}
