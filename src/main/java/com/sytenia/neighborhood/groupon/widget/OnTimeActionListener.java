/*
 * Callback run once per second by the shared countdown timer in RemainTimeLayout.
 */
package com.sytenia.neighborhood.groupon.widget;

/**
 * 监听倒计时
 */

public interface OnTimeActionListener {
	
	public void onTimeAction();

}
