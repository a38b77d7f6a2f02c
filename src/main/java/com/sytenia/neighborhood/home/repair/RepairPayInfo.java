/*
 * Pays a repair order in two stages. startPay maps the chosen PayWay to a numeric method, 1 for
 * WEI_XIN and 0 for ZHI_FU_BAO, and starts an HTTP request for prepayment parameters for the order
 * id. The reply handler turns the returned data into either a payInfo string or a PayReq and
 * passes it to the matching payment helper, which is given this object so results reach the
 * PayInfo listener. mPayType is the state carried from the request to its reply.
 */
package com.sytenia.neighborhood.home.repair;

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
import com.sytenia.neighborhood.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 报修订单支付类
 */
public class RepairPayInfo extends PayInfo implements Serializable {

    private int mReqId;
    private int mPayType;

    public RepairPayInfo(double payAmount, int reqId) {
        super(payAmount);
        mReqId = reqId;
    }

    @Override
    public void startPay(final BaseActivity activity, PayWay payWay) {
        // Any other PayWay value matches no case, and nothing is started.
        switch (payWay) {
            case WEI_XIN:
                getBeforehandPayRepair(activity, 1);
                break;
            case ZHI_FU_BAO:
                getBeforehandPayRepair(activity, 0);
                break;
        }

    }

    private void getBeforehandPayRepair(final BaseActivity activity, int payMethod) {
        mPayType = payMethod; //payMethod == 0 zhifubao, payMethod == 1 weixin

        // The Handler is created without a Looper argument, so it uses the calling thread's
        // looper; from a click handler, replies are therefore handled on the main thread.
        activity.startHttpThread(JsonThreadFactory.createRepairPayOrderThread(activity.getRequestQueue(), new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                HttpReturnData httpReturnData = (HttpReturnData) msg.obj;

                // Only message code 10003010 is handled. Returning false lets the Handler's own
                // handleMessage run after this callback.
                switch (msg.what) {
                    case 10003010: // 预支付参数返回数据
                        // A failed request reports a failed payment to the listener. A reply whose
                        // result is false only shows the server message as a toast and reports
                        // nothing to the listener.
                        if (httpReturnData.isSuccess()) {
                            BillBillBeforPay beforPay = (BillBillBeforPay) httpReturnData.getObg();
                            if (beforPay.isResult()) {
                                if (mPayType == 0) {
                                    startZhiFuBaoPayRepair(activity, getZhiFuBaoPayInfo(beforPay.getData()));
                                } else if (mPayType == 1) {
                                    startWechatPayRepair(activity, getWechatPayReq(beforPay.getData()));
                                }
                            } else {
                                ToastUtil.showShortToast(activity, beforPay.getMessage());
                            }
                        } else {
                            notifyPayResult(activity, PayWay.WEI_XIN, false, 0, "获取预支付参数失败!");
                        }
                        break;
                }

                return false;
            }
        }), mReqId, payMethod));
    }

    /**
     * Returns the payInfo field. The result is an empty string when the field is absent, because
     * of optString, and also when result is not valid JSON.
     */
    public String getZhiFuBaoPayInfo(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            return jsonObject.optString("payInfo");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * If result is not valid JSON, the exception is thrown before any field is set and an empty
     * PayReq is returned; missing keys become empty strings through optString.
     */
    public PayReq getWechatPayReq(String result) {
        PayReq request = new PayReq();
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject json = jsonObject;

            request = new PayReq();
            request.appId = json.optString("appid");
            request.partnerId = json.optString("partnerid");
            request.prepayId = json.optString("prepay_id");
            request.nonceStr = json.optString("nonceStr");
            request.timeStamp = json.optString("timestamp");
            request.packageValue = json.optString("package");
            request.sign = json.optString("sign");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    public void startZhiFuBaoPayRepair(Activity activity, String payInfo) {
        new ZhiFuBaoPayParking(activity, this).pay(payInfo);
    }

    public void startWechatPayRepair(Activity activity, PayReq payReq) {
        new WeChatPayParking(activity, this).pay(payReq);
    }

    @Override
    public boolean nextActivity(Activity activity) {
        return true;
    }
}
