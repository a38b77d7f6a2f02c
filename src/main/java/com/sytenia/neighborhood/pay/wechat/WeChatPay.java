/*
 * Launches a WeChat payment for a PayInfo. pay creates the API object with the request's own
 * appId, registers that id and sends the PayReq. When WeChat is not installed or the request
 * cannot be sent, it reports failure through the PayInfo's notifyPayResult. getPayReq is a static
 * helper that copies seven strings into a new PayReq.
 */
package com.sytenia.neighborhood.pay.wechat;

import android.app.Activity;

import com.sytenia.neighborhood.pay.PayInfo;
import com.sytenia.neighborhood.pay.PayWay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatPay {
    private Activity mActivity;
    private PayInfo mPayInfo;
    /**
     * Recreated on every pay call, keyed by that request's appId.
     */
    private IWXAPI msgApi;

    public WeChatPay(Activity activity, PayInfo payInfo) {
        mActivity = activity;
        mPayInfo = payInfo;
    }

    public void pay(PayReq request) {
        // 将该app注册到微信
        msgApi = WXAPIFactory.createWXAPI(mActivity, request.appId);
        if (msgApi.isWXAppInstalled()) {
            msgApi.registerApp(request.appId);
            // Only a false return is reported here; a successful send reports nothing from this
            // class.
            if (!msgApi.sendReq(request)) {
                mPayInfo.notifyPayResult(mActivity, PayWay.WEI_XIN, false, 0, "支付失败");
            }
        } else {
            mPayInfo.notifyPayResult(mActivity, PayWay.WEI_XIN, false, 0, "请先安装微信客户端");
        }
    }

    public static PayReq getPayReq(String appID, String partnerID, String prepayID, String nonceStr,
                                   String timeStamp, String packageValue, String sign) {
        PayReq request = new PayReq();
        request.appId = appID;
        request.partnerId = partnerID;
        request.prepayId = prepayID;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.packageValue = packageValue;
        request.sign = sign;
        return request;
    }
}
