/*
 * Pays a community-education course fee. startPay turns the chosen PayWay into a numeric type (0
 * for Alipay, 1 for WeChat) and asks the server for a prepaid order through a course HTTP thread
 * that the activity runs. The reply is handled on the thread that created the Handler. On message
 * 1080100 with a successful response, the data JSON is parsed into what each payment SDK needs and
 * passed to the inherited launchers or to UnionPay. Any unsuccessful reply under that code reports
 * a failure through notifyPayResult; other ways and other message codes do nothing.
 */
package com.sytenia.neighborhood.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.BaseResponse;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.unionpay.UPPayAssistEx;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社区教育课程支付
 */
public class CoursePayInfo extends PayInfo {
    private static final long serialVersionUID = 1L;
    private String applyId;
    private String amount;

    /**
     * Only applyId and the price are kept; a price string that is not a number makes
     * Double.parseDouble throw.
     */
    public CoursePayInfo(String applyId, String price, List<String> courseIdList) {
        super(Double.parseDouble(price));
        this.applyId = applyId;
    }

    @Override
    public void startPay(BaseActivity activity, PayWay way) {
        switch (way) {
            case ZHI_FU_BAO:   //支付宝

                // The numeric type is sent as a string in the request and tested again in the
                // reply to choose which SDK to launch.
                getBeforehandPay(activity, 0);
                break;
            case WEI_XIN:// 微信

                getBeforehandPay(activity, 1);
                break;
        }
    }

    private void getBeforehandPay(final BaseActivity activity, final int payType) {
        activity.startHttpThread(JsonThreadFactory.getCourseHttp(activity.getRequestQueue(), applyId, payType + "", new Handler(new Handler
                .Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                HttpReturnData returnData = (HttpReturnData) msg.obj;
                if (msg.what == 1080100) {
                    if (returnData.isSuccess()) {
                        BaseResponse response = (BaseResponse) returnData.getObg();
                        if (response.isResult()) {
                            if (payType == 0) { //支付宝

                                startZhiFuBaoPay(activity, getZhiFuBaoPayInfo(response.getData()));
                            } else if (payType == 1) {// 微信

                                startWechatPay(activity, getWechatPayReq(response.getData()));
                            } else if (payType == 2) {// 银联
                                UPPayAssistEx.startPay(activity, null, null, getYinLianTn(response.getData()), "00");
                            }
                            // Returning here after a launch skips the failure notice below, so
                            // that notice is reached only when the request or the server result
                            // failed.
                            return false;

                        }
                    }
                    notifyPayResult(activity, PayWay.WEI_XIN, false, 0, "支付失败!");

                }
                return false;
            }
        })));
    }

    public String getZhiFuBaoPayInfo(String data) {
        try {
            JSONObject json = new JSONObject(data);
            // optString yields an empty string when payInfo is absent, and the catch returns the
            // same for data that cannot be parsed.
            return json.optString("payInfo");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public PayReq getWechatPayReq(String data) {
        PayReq req = new PayReq();
        try {
            // The keys must match the server reply exactly, including the mixed styles prepay_id
            // and nonceStr; on a parse error the PayReq is returned with no fields filled.
            JSONObject json = new JSONObject(data);
            req = new PayReq();
            req.appId = json.optString("appid");
            req.partnerId = json.optString("partnerid");
            req.prepayId = json.optString("prepay_id");
            req.nonceStr = json.optString("nonceStr");
            req.timeStamp = json.optString("timestamp");
            req.packageValue = json.optString("package");
            req.sign = json.optString("sign");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return req;
    }

    public String getYinLianTn(String data) {
        try {
            JSONObject json = new JSONObject(data);
            return json.optString("tn");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public String getPayResultTitle() {
        // A fixed title, so the result screen shows the course name instead of the base class's
        // success or failure text.
        return "社区教育缴费";
    }

    @Override
    public boolean nextActivity(Activity activity) {
        return false;
    }
}
