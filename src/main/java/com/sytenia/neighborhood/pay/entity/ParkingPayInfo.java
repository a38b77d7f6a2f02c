/*
 * Pays a parking order, identified by payNo, through Alipay or WeChat. startPay turns the PayWay
 * into a type code, and getBeforehandPayParking posts payNo and that code to the server. The reply
 * callback parses the prepay data into an Alipay order string or a WeChat PayReq and hands it to a
 * new payer. mPayType carries the code from request to reply. Unlike the group-buy flow, no screen
 * follows the payment: nextActivity just returns false.
 */
package com.sytenia.neighborhood.pay.entity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.bill.BillBillBeforPay;
import com.sytenia.neighborhood.pay.PayInfo;
import com.sytenia.neighborhood.pay.PayWay;
import com.sytenia.neighborhood.pay.wechat.WeChatPayParking;
import com.sytenia.neighborhood.pay.zhifubao.ZhiFuBaoPayParking;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ParkingPayInfo extends PayInfo implements Serializable {

    /**
     * 0 for Alipay, 1 for WeChat. It is set on each request and read when that request's reply
     * arrives, so overlapping requests share it.
     */
    private int mPayType;
    /**
     * Order number sent as the request key; fixed at construction.
     */
    private String payNo;

    public ParkingPayInfo(double price, String payNo) {
        super(price);
        this.payNo = payNo;
    }


    @Override
    public void startPay(BaseActivity activity, PayWay payWay) {
        // Any PayWay other than ZHI_FU_BAO and WEI_XIN falls to default, and no request is made.
        switch (payWay) {
            case ZHI_FU_BAO:
                getBeforehandPayParking(activity, 0);
                break;
            case WEI_XIN:
                getBeforehandPayParking(activity, 1);
                break;
            default:

                break;
        }
    }

    /**
     * 获取预支付参数
     *
     * @param activity
     * @param payType  //1微信，0支付宝
     */
    private void getBeforehandPayParking(BaseActivity activity, int payType) {
        //1微信，0支付宝
        mPayType = payType;
        // The request goes through the activity's request queue. Its Handler uses the calling
        // thread's Looper, so the reply is handled on the thread that called startPay.
        activity.startHttpThread(JsonThreadFactory
                .payParkingOrderThread(
                        activity.getRequestQueue(), new Handler(new Handler.Callback() {

                    @Override
                    public boolean handleMessage(Message msg) {
                        HttpReturnData msgObj = ((HttpReturnData) msg.obj);
                        // Only the reply code for this request is handled. A payer starts only
                        // when both the transport result isSuccess and the body flag isResult
                        // hold.
                        if (msg.what == 1007015) {
                            if (msgObj.isSuccess()) {
                                BillBillBeforPay billBillBeforPay = (BillBillBeforPay) msgObj
                                        .getObg();
                                if (billBillBeforPay.isResult()) {
                                    if (mPayType == 0) {
                                        startParkingZhiFuBaoPay(activity,
                                                getZhiFuBaoPayInfo(billBillBeforPay.getData()));
                                    } else if (mPayType == 1) {
                                        startParkingWechatPay(activity,
                                                getWechatPayReq(billBillBeforPay.getData()));
                                    }
                                } else {
                                    // Both failure paths report through notifyPayResult with
                                    // PayWay.WEI_XIN and the same fixed message.
                                    notifyPayResult(activity, PayWay.WEI_XIN, false, 0, "获取预支付参数失败!");
                                }
                            } else {
                                notifyPayResult(activity, PayWay.WEI_XIN, false, 0, "获取预支付参数失败!");
                            }
                        }
                        // Returning false hands the message on to the Handler's own handleMessage,
                        // which is empty for a plain Handler.
                        return false;
                    }
                }), payNo, String.valueOf(payType)));
    }

    /**
     * 获取-支付宝参数
     */
    public String getZhiFuBaoPayInfo(String data) {
        try {
            JSONObject object = new JSONObject(data);
            // Returns the payInfo field, or an empty string when it is missing or when data cannot
            // be parsed.
            return object.optString("payInfo");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取-微信支付参数
     */
    public PayReq getWechatPayReq(String data) {
        // Unparseable data is logged and yields a PayReq with no fields set; missing keys become
        // empty strings through optString.
        PayReq req = new PayReq();
        try {
            JSONObject object = new JSONObject(data);
            req = new PayReq();
            req.appId = object.optString("appid");
            req.partnerId = object.optString("partnerid");
            req.prepayId = object.optString("prepay_id");
            req.nonceStr = object.optString("nonceStr");
            req.timeStamp = object.optString("timestamp");
            req.packageValue = object.optString("package");
            req.sign = object.optString("sign");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return req;
    }

    /**
     * 调取支付宝支付
     *
     * @param orderInfo
     */
    public void startParkingZhiFuBaoPay(Activity activity, String orderInfo) {
        // Each payment gets a new payer, built with the activity and this object.
        new ZhiFuBaoPayParking(activity, this).pay(orderInfo);
    }

    /**
     * 调取 微信支付
     */
    public void startParkingWechatPay(Activity activity, PayReq req) {
        new WeChatPayParking(activity, this).pay(req);
    }

    @Override
    public boolean nextActivity(Activity activity) {
        // Returning false: this order type opens no follow-up screen after payment.
        return false;
    }
}
