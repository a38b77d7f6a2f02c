/*
 * Pays a parking fee whose prepay data is already in hand, so it sends no request before starting
 * the payer. startPay maps the PayWay to 0 (Alipay) or 1 (WeChat). getBeforehandPayParking then
 * parses the data string of billBillBeforPay straight into an Alipay order string or a WeChat
 * PayReq and hands it to a new payer. The two public beans are only stored here; the payment path
 * never reads them.
 */
package com.sytenia.neighborhood.pay.entity;

import android.app.Activity;

import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.model.property.bill.BillBillBeforPay;
import com.sytenia.neighborhood.parking.model.MonthInfoBean;
import com.sytenia.neighborhood.parking.model.TempStopInfoBean;
import com.sytenia.neighborhood.pay.PayInfo;
import com.sytenia.neighborhood.pay.PayWay;
import com.sytenia.neighborhood.pay.wechat.WeChatPayParking;
import com.sytenia.neighborhood.pay.zhifubao.ZhiFuBaoPayParking;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ParkingTempPayInfo extends PayInfo implements Serializable {
    /**
     * Prepay reply whose getData() string holds the payer parameters as JSON.
     */
    private BillBillBeforPay billBillBeforPay;
    public TempStopInfoBean tempStopInfoBean;
    public MonthInfoBean monthInfoBean;

    /**
     * Only this constructor sets billBillBeforPay, which startPay reads. The other two leave it
     * null and keep only their bean, so startPay on them reports a failed payment.
     */
    public ParkingTempPayInfo(double price, BillBillBeforPay billBillBeforPay) {
        super(price);
        this.billBillBeforPay = billBillBeforPay;
    }

    public ParkingTempPayInfo(double price, TempStopInfoBean tempStopInfoBean) {
        super(price);
        this.tempStopInfoBean = tempStopInfoBean;
    }
    public ParkingTempPayInfo(double price, MonthInfoBean monthInfoBean) {
        super(price);
        this.monthInfoBean = monthInfoBean;
    }


    @Override
    public void startPay(BaseActivity activity, PayWay payWay) {
        // Only Alipay and WeChat lead anywhere; any other PayWay returns without reporting a
        // result.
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
        if (billBillBeforPay == null) {
            // Built from a bean, no prepay data is in hand: the payment fails instead of starting.
            notifyPayResultParking(activity, payType == 0 ? PayWay.ZHI_FU_BAO : PayWay.WEI_XIN, false, 0, "获取预支付参数失败");
        } else if (payType == 0) {
            // payType 0 parses the payInfo field for Alipay. When prepay data is present, any type
            // other than 0 or 1 does nothing.
            startParkingZhiFuBaoPay(activity,
                    getZhiFuBaoPayInfo(billBillBeforPay.getData()));
        } else if (payType == 1) {
            startParkingWechatPay(activity,
                    getWechatPayReq(billBillBeforPay.getData()));
        }

    }

    /**
     * 获取-支付宝参数
     */
    public String getZhiFuBaoPayInfo(String data) {
        try {
            JSONObject object = new JSONObject(data);
            // A missing payInfo and unparseable data both yield an empty string rather than null.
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
        // On a JSONException the error is logged and a PayReq with no fields set is returned;
        // missing keys turn into empty strings.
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
        // A new payer is made for each call and given this object and the parsed order string.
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
        // No follow-up screen for this payment type.
        return false;
    }
}
