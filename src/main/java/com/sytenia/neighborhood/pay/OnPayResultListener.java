/*
 * Callback that receives the way, success flag, error code and message when a payment finishes.
 */
package com.sytenia.neighborhood.pay;

/**
 * 支付结果监听器
 */
public interface OnPayResultListener {
	public void onPayResult(PayWay way, boolean isSuccess, int errorCode, String msg);
}
