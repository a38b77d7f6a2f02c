/*
 * Pays a group-buy order, identified by payNo, through Alipay or WeChat, then opens that order's
 * detail screen. startPay turns the chosen PayWay into a type code. getBeforehandPayGroupon then
 * asks the server for prepay parameters, sending payNo and that code. The Handler callback parses
 * the returned data string into either an Alipay order string or a WeChat PayReq and hands it to
 * the matching payer object. The type code is kept in mPayType between the request and the reply,
 * and a refusal goes to notifyPayResult instead of starting a payer.
 */
package com.sytenia.neighborhood.pay.entity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.groupon.MyOrderDetailActivity;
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

public class GrouponPayInfo extends PayInfo implements Serializable {

    /**
     * Order number sent with the prepay request, and passed as the "id" extra when the order
     * detail screen opens.
     */
    private String payNo;
    /**
     * Type code of the latest request, 0 for Alipay and 1 for WeChat. The reply callback reads it
     * when the reply arrives, so a second startPay before the first reply changes how that first
     * reply is handled.
     */
    private int mPayType;

    public GrouponPayInfo(double price, String payNo) {
        super(price);
        this.payNo = payNo;
    }

    @Override
    public boolean nextActivity(Activity activity) {
        // The detail screen opens only when the inherited isSuccess() holds; either way the method
        // returns true.
        if(isSuccess()) {
            Intent intent = new Intent(activity, MyOrderDetailActivity.class);
            intent.putExtra("id",payNo);
            StaticMethod.startActivity(activity,intent);
        }
        return true;
    }

    /**
     * 团购订单支付
     *
     * @param activity
     * @param payWay
     */
    @Override
    public void startPay(BaseActivity activity, PayWay payWay) {
        // Only Alipay (code 0) and WeChat (code 1) start a request; any other PayWay, such as
        // COUPON, does nothing and reports no result.
        switch (payWay) {
            case ZHI_FU_BAO:
                getBeforehandPayGroupon(activity, 0);
                break;
            case WEI_XIN:
                getBeforehandPayGroupon(activity, 1);
                break;
            default:

                break;
        }
    }

    /**
     * 获取团购-预支付参数
     *
     * @param activity
     * @param payType
     */
    private void getBeforehandPayGroupon(BaseActivity activity, int payType) {
        //1微信，0支付宝
        mPayType = payType;
        // The Handler is built on the calling thread's Looper, so the callback below runs on the
        // thread that called startPay.
        activity.startHttpThread(JsonThreadFactory.payGrouponOrderThread(
                activity.getRequestQueue(),
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        HttpReturnData msgObj = ((HttpReturnData) msg.obj);
                        // Messages with any other what code are ignored. A payer starts only when
                        // both the transport flag isSuccess and the body flag isResult hold.
                        if (msg.what == 1020012) {
                            if (msgObj.isSuccess()) {
                                BillBillBeforPay billBillBeforPay = (BillBillBeforPay) msgObj
                                        .getObg();
                                if (billBillBeforPay.isResult()) {
                                    if (mPayType == 0) {
                                        startZhiFuBaoPay_Groupon(activity,
                                                getZhiFuBaoPayInfo(billBillBeforPay.getData()));
                                    } else if (mPayType == 1) {
                                        startWechatPay_Groupon(activity,

                                                getWechatPayReq(billBillBeforPay.getData()));
                                    }
                                } else {
                                    // The server refused: the failure is reported under the way
                                    // that matches mPayType, for example ZHI_FU_BAO when mPayType
                                    // is 0.
                                    notifyPayResult(activity,
                                            mPayType == 0 ? PayWay.ZHI_FU_BAO : PayWay.WEI_XIN,
                                            false, 0, "获取预支付参数失败!");
                                }
                            } else {
                                notifyPayResult(activity, PayWay.WEI_XIN, false, 0, "获取预支付参数失败!");
                            }
                        }
                        // Returning false lets the Handler's own handleMessage run as well, which
                        // does nothing for a plain Handler.
                        return false;
                    }
                }),
                payNo,
                String.valueOf(payType)));
    }

    /**
     * 获取-支付宝参数
     */
    public String getZhiFuBaoPayInfo(String data) {
        try {
            JSONObject object = new JSONObject(data);
            // optString yields an empty string when payInfo is absent, and invalid JSON also ends
            // in an empty string below, so callers never get null.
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
        // If data is not valid JSON, the exception is logged and a PayReq with no fields set is
        // returned.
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
    public void startZhiFuBaoPay_Groupon(Activity activity, String orderInfo) {
        // A new payer is made for each payment and given this object, with the orderInfo produced
        // by getZhiFuBaoPayInfo.
        new ZhiFuBaoPayParking(activity, this).pay(orderInfo);
    }

    /**
     * 调取 微信支付
     */
    public void startWechatPay_Groupon(Activity activity, PayReq req) {
        new WeChatPayParking(activity, this).pay(req);
    }


}
