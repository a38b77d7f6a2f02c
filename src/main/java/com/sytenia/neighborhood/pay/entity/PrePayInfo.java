/*
 * Pays a property fee for one room through Alipay, WeChat or a coupon. startPay maps the PayWay to
 * a type code. getBeforehandPay builds the request from the room, the amount and the optional fee
 * items, activity and coupon code, and posts it to the pay-in-advance interface. The reply
 * callback then does one of three things: starts the matching payer, reports a coupon payment as
 * done, or shows the server's refusal. mPayType carries the code from request to reply, and a
 * refusal with error code 9000 offers an app update instead of a plain failure dialog.
 */
package com.sytenia.neighborhood.pay.entity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.PropertyParams;
import com.sytenia.neighborhood.model.Bean;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.bill.BillBillBeforPay;
import com.sytenia.neighborhood.pay.PayInfo;
import com.sytenia.neighborhood.pay.PayWay;
import com.sytenia.neighborhood.update.UpgradeManager;
import com.sytenia.neighborhood.utils.DataUtil;
import com.sytenia.neighborhood.utils.DialogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.unionpay.UPPayAssistEx;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PrePayInfo extends PayInfo implements Serializable {
    /**
     * Fixes the version of the serialized form, so instances written earlier still read back while
     * this value stays the same.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Type code of the latest request: 0 Alipay, 1 WeChat, 3 coupon. The callback branches on it
     * when the reply arrives.
     */
    private int mPayType;

    /**
     * Kept apart from price and combined with it in getActualPrice to form the amount that is
     * sent.
     */
    private double disCountAmount;
    public String mRoomId;

    /**
     * Added to the request only when above 0, so 0 means no activity.
     */
    public int mActivityId = 0;
    /**
     * Sent as feeItems only when non-empty.
     */
    public String mFeeItems = "";
    /**
     * Sent as code only when non-empty; null counts as empty.
     */
    public String mCouponCode;

    public PrePayInfo(double price, double disCountAmount, String mRoomId, int mActivityId, String mFeeItems, String mCouponCode) {
        super(price);
        this.mRoomId = mRoomId;
        this.disCountAmount = disCountAmount;
        this.mActivityId = mActivityId;
        this.mFeeItems = mFeeItems;
        this.mCouponCode = mCouponCode;
    }


    @Override
    public void startPay(BaseActivity activity, PayWay payWay) {
        switch (payWay) {
            case ZHI_FU_BAO:
                getBeforehandPay(activity, 0);
                break;
            case WEI_XIN:
                getBeforehandPay(activity, 1);
                break;
            // Coupon payments use code 3 and finish on the server's reply alone, with no
            // third-party payer.
            case COUPON:
                getBeforehandPay(activity, 3);
                break;
            // Other PayWay values send no request.
            default:

                break;
        }
    }

    @Override
    public String getPayResultTitle() {
        return "物业缴费";
    }



    /**
     * The figure sent as amount: getPrice() combined with disCountAmount through
     * DataUtil.doubleAdd.
     */
    public double getActualPrice() {
        return DataUtil.doubleAdd(getPrice(), disCountAmount);
    }

    /**
     * 获取物业费-预支付参数
     *
     * @param activity
     * @param payType
     */
    private void getBeforehandPay(BaseActivity activity, int payType) {
        //1微信，0支付宝
        mPayType = payType;
        // roomId, payType and amount are always sent, and the three optional fields follow. For
        // example, with mActivityId 0, mFeeItems "" and mCouponCode null, only the first three are
        // sent.
        List<Bean> params = new ArrayList<>();
        params.add(new Bean("roomId", mRoomId));
        params.add(new Bean("payType", String.valueOf(payType)));
        params.add(new Bean("amount", String.valueOf(getActualPrice())));
        if (!TextUtils.isEmpty(mFeeItems)) {
            params.add(new Bean("feeItems", mFeeItems));
        }
        if (mActivityId > 0) {
            params.add(new Bean("activityId", String.valueOf(mActivityId)));
        }
        if (!TextUtils.isEmpty(mCouponCode)) {
            params.add(new Bean("code", mCouponCode));
        }

        // The request uses the property header list and the pay-in-advance interface type. Its
        // Handler is bound to the calling thread's Looper, so the reply runs on the thread that
        // called startPay.
        JsonThread httpThread = new JsonThread(
                activity.getRequestQueue(),
                params,
                PropertyParams.getPropertyHeaderParamsList(),
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        HttpReturnData msgObj = ((HttpReturnData) msg.obj);
                        // Only replies with this what code are handled; all others are ignored.
                        if (msg.what == 10004102) {
                            if (msgObj.isSuccess()) {
                                BillBillBeforPay billBillBeforPay = (BillBillBeforPay) msgObj
                                        .getObg();

                                // isResult true means the server accepted; the branch then depends
                                // on the code saved in mPayType.
                                if (billBillBeforPay.isResult()) {
                                    if (mPayType == 0) {
                                        startZhiFuBaoPay(activity,
                                                getZhiFuBaoPayInfo(billBillBeforPay.getData()));
                                    } else if (mPayType == 1) {
                                        startWechatPay(activity,
                                                getWechatPayReq(billBillBeforPay.getData()));
                                    } else if (mPayType == 2) {
                                        // Code 2 hands the tn field from the data to the UnionPay
                                        // SDK.
                                        UPPayAssistEx.startPay(activity, null, null, getYinLianTn(billBillBeforPay.getData()), "00");
                                    } else if (mPayType == 3) {
                                        // A coupon payment is complete once the server accepts it,
                                        // so success is reported without opening any payer.
                                        notifyPayResult(activity, PayWay.COUPON, true, 0, "支付成功");
                                    }
                                } else {
                                    // A refused coupon passes the server's message on through
                                    // notifyPayResultParking; the other ways show a dialog
                                    // instead.
                                    if (mPayType == 3) {
                                        notifyPayResultParking(activity, PayWay.COUPON, false, 0, billBillBeforPay.getMessage());
                                    } else {
                                        // Falls back to the text_data_error string when the server
                                        // gives no message.
                                        String message = TextUtils.isEmpty(billBillBeforPay.getMessage()) ?
                                                activity.getString(R.string.text_data_error) : billBillBeforPay.getMessage();
                                        // Error code 9000 turns the refusal into a prompt whose
                                        // positive button runs an update check; any other code
                                        // shows the generic operation-failed dialog.
                                        if (billBillBeforPay.getErrorcode() == 9000) {
                                            new MaterialDialog.Builder(activity)
                                                    .title(R.string.kind_tips)
                                                    .content(message)
                                                    .positiveText(R.string.update_now)
                                                    .positiveColor(ContextCompat.getColor(activity, R.color.custom_color_main_theme))
                                                    .neutralText(com.chinaums.pppay.R.string.cancel)
                                                    .neutralColor(ContextCompat.getColor(activity, R.color.color_999999))
                                                    .onPositive((dialog, which) -> {
                                                        UpgradeManager.getInstance(activity).checkUpdata(false);
                                                    })
                                                    .show();
                                        } else {
                                            DialogUtils.showOperationFailedDialog(activity, message);
                                        }

                                        // Hidden after either dialog, so the progress indicator
                                        // does not stay over it.
                                        activity.hideProgressDialog();
                                    }

                                }
                            } else {
                                // A failed request is reported through notifyPayResult with a
                                // fixed message.
                                notifyPayResult(activity, PayWay.WEI_XIN, false, 0, "获取预支付参数失败!");
                            }
                        }
                        // Returning false hands the message on to the Handler's own handleMessage,
                        // which is empty for a plain Handler.
                        return false;
                    }
                }),
                HttpConstants.HttpInterfaceType.FLAG_PAY_IN_ADVANCE);
        activity.startHttpThread(httpThread);
    }

    /**
     * 获取-支付宝参数
     */
    public String getZhiFuBaoPayInfo(String data) {
        try {
            JSONObject object = new JSONObject(data);
            // Empty string when payInfo is missing or data is not JSON.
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
        // Fields are filled from the JSON keys. A parse error leaves the new PayReq with no fields
        // set, and it is still returned.
        PayReq req = new PayReq();
        try {
            JSONObject object = new JSONObject(data);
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
     * 获取-银联支付的 tn序列号
     */
    public String getYinLianTn(String data) {

        try {
            JSONObject object = new JSONObject(data);
            // Returns the tn field, or an empty string when it is missing or data cannot be
            // parsed.
            return object.optString("tn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    @Override
    public boolean nextActivity(Activity activity) {
        // No follow-up screen after a property fee payment.
        return false;
    }
}
