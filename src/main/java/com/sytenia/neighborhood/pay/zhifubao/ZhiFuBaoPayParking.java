/*
 * Runs an Alipay payment for a parking order and reports the outcome through the PayInfo given to
 * the constructor. pay starts a worker thread that calls the SDK's blocking payV2, then posts the
 * returned map as a message to the handler. The handler turns the status string into a success
 * flag, a code and a message for notifyPayResultParking. Because the handler is created with the
 * no-argument Handler constructor in a field initializer, it is bound to the looper of the thread
 * that constructs this object, and results are delivered on that thread.
 */
package com.sytenia.neighborhood.pay.zhifubao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.sytenia.neighborhood.pay.PayInfo;
import com.sytenia.neighborhood.pay.PayWay;

import java.util.Map;

public class ZhiFuBaoPayParking {
    /**
     * Message tag that marks a pay result; any other what value falls to the default branch and is
     * ignored.
     */
    private static final int SDK_PAY_FLAG = 1;


    private PayInfo mPayInfo;
    private Activity mActivity;

    public ZhiFuBaoPayParking(Activity activity, PayInfo payInfo) {
        mActivity = activity;
        mPayInfo = payInfo;
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2 in pay, so this unchecked cast holds
                    // only for messages posted from there.
                    ZFBPayResult payResult = new ZFBPayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        mPayInfo.notifyPayResultParking(mActivity, PayWay.ZHI_FU_BAO,true, 9000, "支付成功");
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        if ("6001".equals(resultStatus)) {
                            // Status 6001 is reported with a cancel message; every status other
                            // than 9000, 6001 and 4000 is also reported with code 6001 but an
                            // empty message, so listeners can only tell those cases apart by the
                            // message text.
                            mPayInfo.notifyPayResultParking(mActivity, PayWay.ZHI_FU_BAO,false, 6001, "取消支付");
                        } else if ("4000".equals(resultStatus)) {
                            mPayInfo.notifyPayResultParking(mActivity, PayWay.ZHI_FU_BAO,false, 4000, "请先安装支付宝客户端");
                        } else {
                            // 其他值就可以判断为支付失败
                            mPayInfo.notifyPayResultParking(mActivity, PayWay.ZHI_FU_BAO,false, 6001, "");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    /**
     * 支付宝支付业务
     */
    public void pay(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the user finishes in Alipay, which is why it runs on this
                // separate thread rather than the caller's.
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the map back to the handler's thread, so notifyPayResultParking and any UI
                // work it does run there.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
