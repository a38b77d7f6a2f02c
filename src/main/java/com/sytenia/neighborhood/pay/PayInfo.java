/*
 * Abstract description of one payment, holding the price, the latest result and message, and an
 * optional listener. Subclasses implement startPay, typically by fetching order data and calling
 * startZhiFuBaoPay or startWechatPay, which hand this object to the SDK wrappers. notifyPayResult
 * and notifyPayResultParking record the outcome, open WXPayEntryActivity and then call the
 * listener. The result getters therefore reflect a payment only after one of those methods has
 * run. Defaults such as the offered ways, a zero wallet balance and the button texts can be
 * overridden.
 */
package com.sytenia.neighborhood.pay;

import android.app.Activity;

import com.galvivik.xinghe.R;
import com.galvivik.xinghe.wxapi.WXPayEntryActivity;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.pay.wechat.WeChatPay;
import com.sytenia.neighborhood.pay.zhifubao.ZhiFuBaoPay;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.elmemex.mvvm.ui.checkout.bean.NewCreateOrderBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.Serializable;

/**
 * 支付信息
 */
public abstract class PayInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private double mPrice;                       //支付金额
    /**
     * Set only by the notify methods; getPayResultTitle, getResultIcon and getPayResultStr all
     * read it.
     */
    private boolean mPayResult = false;
    private String mPayMessage = "";
    private OnPayResultListener onPayResultListener;
    private PayWay mPayWay; // 记录支付方式

    public PayInfo(double price) {
        this.mPrice = price;
    }

    public void setOnPayResultListener(OnPayResultListener onPayResultListener) {
        this.onPayResultListener = onPayResultListener;
    }

    public double getPrice() {
        return this.mPrice;
    }

    /**
     * Returns a new array on each call, so a caller may change it without affecting later calls.
     */
    public PayWay[] getPayWays() {
        return new PayWay[]{PayWay.ZHI_FU_BAO, PayWay.WEI_XIN};
    }


    public boolean isSuccess() {
        return mPayResult;
    }

    public String getPayResultTitle() {
        return mPayResult ? "支付成功" : "支付失败";
    }

    public int getResultIcon() {
        return mPayResult ? R.drawable.zhifuchenggong : R.drawable.red_circle_wrong;
    }

    public String getPayResultStr() {
        return mPayResult ? "支付成功" : "支付失败";
    }

    public String getPayResultTip() {
        return mPayMessage;
    }

    public abstract void startPay(BaseActivity activity, PayWay way);

    public abstract boolean nextActivity(Activity activity);

    public void startYinLianPay(Activity activity) {

    }

    public final void startZhiFuBaoPay(Activity activity, String payInfo) {
        ZhiFuBaoPay zfbPay = new ZhiFuBaoPay(activity, this);
        // The literal phrase 企业账单 in the order string is replaced with qiyezhanghao before it
        // reaches the Alipay wrapper; payInfo must not be null here.
        payInfo = payInfo.replace("企业账单", "qiyezhanghao");
        zfbPay.pay(payInfo);
    }

    public void startWechatPay(Activity activity, PayReq req) {
        WeChatPay wcPay = new WeChatPay(activity, this);
        wcPay.pay(req);
    }

    /**
     * Builds the WeChat request from an order bean field by field, filling the same fields that
     * CoursePayInfo reads from JSON.
     */
    public PayReq getWechatPayReq(NewCreateOrderBean data) {
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayId();
        req.nonceStr = data.getNonceStr();
        req.timeStamp = data.getTimestamp();
        req.packageValue = data.getPackageX();
        req.sign = data.getSign();
        return req;
    }

    public final void notifyPayResult(Activity activity, PayWay way, boolean isSuccess, int errorCode, String message) {
        mPayWay = PayWay.ZHI_FU_BAO;
        mPayResult = isSuccess;
        mPayMessage = message;

        // The result screen is opened with code 8 unless the caller already is that screen, and
        // the listener is told afterwards.
        if (!(activity instanceof WXPayEntryActivity)) {
            WXPayEntryActivity.start(activity, 8);
        }
        if (onPayResultListener != null) {
            onPayResultListener.onPayResult(way, isSuccess, errorCode, message);
        }
    }


    public final void notifyPayResultParking(Activity activity, PayWay way, boolean isSuccess, int errorCode, String message) {
        mPayWay = way;
        mPayResult = isSuccess;
        mPayMessage = message;
        // Unlike notifyPayResult, only a success opens the result screen, here with code 5; a
        // failure just shows the message as a toast.
        if (isSuccess) {
            if (!(activity instanceof WXPayEntryActivity)) {
                WXPayEntryActivity.start(activity, 5);
            }
        } else {
            ToastUtil.showShortToast(activity, message);
        }

        if (onPayResultListener != null) {
            onPayResultListener.onPayResult(mPayWay, isSuccess, errorCode, message);
        }
    }

    /**
     * Returns zero unless overridden, which makes a wallet row unpayable for any positive price.
     */
    public double getWalletBalance() {
        return 0;
    }


    public boolean backActivity(Activity activity) {

        return false;
    }

    public String getPayButtonText() {
        return "付款";
    }

    public String getPayTip() {
        return "金额:";
    }

    public String getTitle() {
        return "请选择支付方式";
    }
}
