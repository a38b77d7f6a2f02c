/*
 * Runs an Alipay payment and maps its result to a PayInfo report. pay starts a new thread that
 * blocks in PayTask.payV2 and posts the result map to mHandler. mHandler wraps the map in
 * ZFBPayResult and calls notifyPayResult, with success for status 9000 and failure otherwise.
 * Statuses 4000 and 6001 get their own messages. Any other status is reported as failure with code
 * 6001 and an empty message.
 */
package com.sytenia.neighborhood.pay.zhifubao;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.sytenia.neighborhood.pay.PayInfo;
import com.sytenia.neighborhood.pay.PayWay;

import java.util.Map;

public class ZhiFuBaoPay {
	/**
	 * Message what that tags the payV2 result; the handler ignores any other value.
	 */
	private static final int SDK_PAY_FLAG = 1;
	private Activity mActivity;
	private PayInfo mPayInfo;

	public ZhiFuBaoPay(Activity activity, PayInfo payInfo) {
		mActivity = activity;
		mPayInfo = payInfo;
	}

	public void pay(final String payInfo) {
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				PayTask alipay = new PayTask(mActivity);
				// payV2 blocks until Alipay returns, which is why it runs off the calling thread;
				// the true argument is passed through to the SDK.
				Map<String, String> result = alipay.payV2(payInfo, true);

				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};

		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * The no-argument Handler binds to the constructing thread's Looper. Results are therefore
	 * delivered on the thread that created this object, which must have a Looper.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SDK_PAY_FLAG: {
					@SuppressWarnings("unchecked")
					ZFBPayResult payResult = new ZFBPayResult((Map<String, String>) msg.obj);
					
					// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
					payResult.getResult();

					// 判断resultStatus 为9000则代表支付成功
					String resultStatus = payResult.getResultStatus();
					// The status is compared as a string, so a null status falls through to the
					// generic failure branch.
					if (TextUtils.equals(resultStatus, "9000")) {
						// When mPayInfo is null, the result is dropped without any report.
						if (mPayInfo != null) {
							mPayInfo.notifyPayResult(mActivity, PayWay.ZHI_FU_BAO, true, 9000, "支付成功");
						}
					} else {
						// 判断resultStatus 为非“9000”则代表可能支付失败
						if (TextUtils.equals(resultStatus, "4000")) {
							// 是否安装支付宝
							if (mPayInfo != null) {
								mPayInfo.notifyPayResult(mActivity, PayWay.ZHI_FU_BAO, false, 4000, "请先安装支付宝客户端");
							}
						} else if(TextUtils.equals(resultStatus, "6001")) {
							// 用户取消支付
							if (mPayInfo != null) {
								mPayInfo.notifyPayResult(mActivity, PayWay.ZHI_FU_BAO, false, 6001, "取消支付");
							}
						} else {
							if (mPayInfo != null) {
								mPayInfo.notifyPayResult(mActivity, PayWay.ZHI_FU_BAO, false, 6001, "");
							}
						}
					}
					break;
				}
				default:
					break;
			}
		};
	};
}
