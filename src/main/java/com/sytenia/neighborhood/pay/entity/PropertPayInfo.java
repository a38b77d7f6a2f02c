/*
 * Pays a property bill in two steps. startPay maps the chosen PayWay to a numeric payType: Alipay
 * 0, WeChat 1, UnionPay 2, coupon 3. getBeforehandPay then sends the bill id, that type and any
 * coupon code in a prepayment request. The request's callback hands the returned data to the
 * matching SDK flow, or reports the result at once for a coupon. mPayType is written before the
 * request starts and read in the callback, so the branch always follows the most recent call.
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
import com.sytenia.neighborhood.utils.DialogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.unionpay.UPPayAssistEx;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：缴费
 */

public class PropertPayInfo extends PayInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private int mPayType;
	/**
	 * Optional, and sent as couponCode only when non-empty, so null and "" both leave it out of
	 * the request.
	 */
	private String mCouponCode;

	public int mBillId;//账单Id

	public PropertPayInfo(double moneyNum, int billId, String couponCode) {
		super(moneyNum);
		mBillId = billId;
		mCouponCode = couponCode;
	}

	@Override
	public void startPay(final BaseActivity activity, PayWay payWay) {
		// Any PayWay value without a case here sends no request and reports nothing.
		switch (payWay) {
			case ZHI_FU_BAO:
				getBeforehandPay(activity, 0);
				break;
			case WEI_XIN:
				getBeforehandPay(activity, 1);
				break;
			case YIN_LIAN:
				getBeforehandPay(activity, 2);
				break;
			case COUPON:
				getBeforehandPay(activity, 3);
				break;
		}
	}

	@Override
	public boolean nextActivity(Activity activity) {
		// Always false, whatever activity is passed.
		return false;
	}


	//预支付参数
	private void getBeforehandPay(final BaseActivity activity, int payType) {
		// Kept on the instance because the callback below runs later and reads it to choose the
		// payment flow.
		mPayType = payType;
		List<Bean> tempUrl = new ArrayList<>();
		tempUrl.add(new Bean("billId", String.valueOf(mBillId)));
		tempUrl.add(new Bean("payType", String.valueOf(payType)));
		if (!TextUtils.isEmpty(mCouponCode)) {
			tempUrl.add(new Bean("couponCode", mCouponCode));
		}

		JsonThread thread = new JsonThread(activity.getRequestQueue(), tempUrl, PropertyParams.getPropertyHeaderParamsList(), new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
				// 预支付接口的返回
				if (msg.what == 10004102) {
					if (httpReturnData.isSuccess()) {//数据获取成功
						BillBillBeforPay billBillBeforPay = (BillBillBeforPay) httpReturnData.getObg();
						if (billBillBeforPay.isResult()) {//参数获取成功
							if (mPayType == 0) {//支付宝
								// getZhiFuBaoPayInfo yields "" when the data is not valid JSON,
								// and that empty string is still passed on.
								startZhiFuBaoPay(activity, getZhiFuBaoPayInfo(billBillBeforPay.getData()));
							} else if (mPayType == 1) {//微信
								startWechatPay(activity, getWechatPayReq(billBillBeforPay.getData()));
							} else if (mPayType == 2) {//银联
								// Starts the UnionPay SDK with the tn parsed from the data; both
								// middle arguments are null.
								UPPayAssistEx.startPay(activity, null, null, getYinLianTn(billBillBeforPay.getData()), "00");
							} else if (mPayType == 3) {//优惠券，无需进行支付
								// A coupon needs no SDK step, so success is reported at once with
								// code 0.
								notifyPayResult(activity, PayWay.COUPON, true, 0, "支付成功");
							}
						} else {//参数获取未成功
							// A failed coupon payment goes to notifyPayResultParking with the
							// server's message as is, which may be empty, and skips the dialog
							// logic below.
							if (mPayType == 3) {
								notifyPayResultParking(activity, PayWay.COUPON, false, 0, billBillBeforPay.getMessage());
							} else {
								String errorMsg;
								// Falls back to the generic data-error string when the server sent
								// no message.
								if (TextUtils.isEmpty(billBillBeforPay.getMessage())) {
									errorMsg = activity.getString(R.string.text_data_error);
								} else {
									errorMsg = billBillBeforPay.getMessage();
								}
								// Error code 9000 gets a dialog whose positive button calls
								// UpgradeManager's update check with false; the neutral button has
								// no handler attached.
								if (billBillBeforPay.getErrorcode() == 9000) {
									new MaterialDialog.Builder(activity)
											.title(R.string.kind_tips)
											.content(errorMsg)
											.positiveText(R.string.update_now)
											.positiveColor(ContextCompat.getColor(activity, R.color.custom_color_main_theme))
											.neutralText(com.chinaums.pppay.R.string.cancel)
											.neutralColor(ContextCompat.getColor(activity, R.color.color_999999))
											.onPositive((dialog, which) -> {
												UpgradeManager.getInstance(activity).checkUpdata(false);
											})
											.show();
								} else {
									DialogUtils.showOperationFailedDialog(activity, errorMsg);
								}
								// The progress dialog is hidden only on this non-coupon failure
								// path; the other branches do not hide it here.
								activity.hideProgressDialog();
							}
						}
					} else {//数据获取未成功
						// A failed request is reported with PayWay.WEI_XIN whatever mPayType was.
						notifyPayResult(activity, PayWay.WEI_XIN, false, 0, "获取预支付参数失败!");
					}
				}
				// Returning false lets the Handler's own handleMessage run as well, as
				// Handler.Callback defines.
				return false;
			}
		}), HttpConstants.HttpInterfaceType.FLAG_PAY_BEFOREHANDPAY);
		// The request runs through the activity, and this method returns without waiting for the
		// reply.
		activity.startHttpThread(thread);
	}

	/**
	 * 获取支付宝支付信息
	 */
	public String getZhiFuBaoPayInfo(String strData) {
		try {
			JSONObject json = new JSONObject(strData);
			// optString returns "" when payInfo is missing, and invalid JSON also ends in ""
			// below.
			return json.optString("payInfo");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 获取微信支付信息
	 */
	public PayReq getWechatPayReq(String obj) {
		// Created before parsing, so a JSON error still returns a PayReq with its fields unset.
		PayReq pr = new PayReq();
		try {
			JSONObject jsonObj = new JSONObject(obj);
			pr = new PayReq();
			// Keys must match the server's names exactly, e.g. prepay_id with an underscore but
			// nonceStr in camel case; a missing key becomes "".
			pr.appId = jsonObj.optString("appid");
			pr.partnerId = jsonObj.optString("partnerid");
			pr.prepayId = jsonObj.optString("prepay_id");
			pr.nonceStr = jsonObj.optString("nonceStr");
			pr.timeStamp = jsonObj.optString("timestamp");
			pr.packageValue = jsonObj.optString("package");
			pr.sign = jsonObj.optString("sign");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return pr;
	}

	/**
	 * 获取银联支付信息
	 */
	public String getYinLianTn(String obj) {
		try {
			JSONObject jsonObj = new JSONObject(obj);
			// Returns the tn field, or "" when it is missing or the data is not JSON.
			return jsonObj.optString("tn");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "";
	}

	@Override
	public String getPayResultTitle() {
		// Title text for this payment type's result.
		return "物业缴费";
	}
}
