/*
 * Drives a checkout screen: it loads a cashier configuration into LiveData, then sends
 * order-creation or reservation requests through GalaxyHttpRepository and hands the server's
 * response to a payment channel. Both payment methods branch on a pay-type string. For "wx" and
 * "alipay_mini" they either open a mini program once the user agrees in a MaterialDialog or call
 * an in-app SDK wrapper. doCreateOrder reads the configuration stored by getPayTpyeCashierList, so
 * that request must have delivered its value first; otherwise a successful order starts no
 * payment. Failures are shown on the activity passed in, as toasts or dialogs.
 */
package com.elmemex.mvvm.ui.checkout.viewmodel

import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.afollestad.materialdialogs.MaterialDialog
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.chinaums.pppay.unify.UnifyPayRequest
import com.dylanc.longan.application
import com.galvivik.xinghe.R
import com.galvivik.xinghe.wxapi.WXEntryActivity
import com.sytenia.neighborhood.pay.PayInfo
import com.sytenia.neighborhood.pay.entity.ParkingTempPayInfo
import com.sytenia.neighborhood.pay.entity.PrePayInfo
import com.sytenia.neighborhood.pay.entity.PropertPayInfo
import com.sytenia.neighborhood.pay.wechat.WeChatPay
import com.sytenia.neighborhood.pay.zhifubao.ZhiFuBaoPay
import com.sytenia.neighborhood.update.UpgradeManager
import com.sytenia.neighborhood.utils.DialogUtils
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.BaseGalaxyActivity
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.checkout.PaymentScenario
import com.elmemex.mvvm.ui.checkout.bean.PayTypeCashierBean
import com.elmemex.mvvm.ui.xll.bean.XllShareSpaceSignUpResp
import com.hjq.gson.factory.GsonFactory
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import javax.inject.Inject

/**
 * Describe:收银台  ViewModel
 */
class CheckOutViewModel @Inject constructor(
    var httpRepository: GalaxyHttpRepository
) : CommonViewModel() {

    /**
     * Holds the last successful applyReserve response; it is overwritten on each success and never
     * cleared here.
     */
    var xllShareSpaceSignUpResp: XllShareSpaceSignUpResp? = null
    var payInfoData = MutableLiveData<PayInfo>()

    /**
     * Backing store for the cashier configuration; only getPayTpyeCashierList writes it, and
     * doCreateOrder reads its current value synchronously.
     */
    private val _payTypeCashierData: MutableLiveData<PayTypeCashierBean> = MutableLiveData()

    /**
     * Read-only view for observers, so screens cannot push values into the configuration
     * themselves.
     */
    val payTypeCashierData: LiveData<PayTypeCashierBean> = _payTypeCashierData


    /**
     * Fetches the cashier configuration for orgId; on failure nothing is posted, and the previous
     * value, possibly null, stays in place.
     */
    fun getPayTpyeCashierList(orgId: String?) {
        launchAndCollect({ httpRepository.getPayTpyeCashierList(orgId) })
        {
            setOnSuccess {
                // postValue delivers on the main thread later, so value may still be stale for a
                // short time after this callback runs.
                _payTypeCashierData.postValue(it)
            }
        }
    }

    /**
     * 预约活动-支付
     */
    fun applyReserve(
        reserveId: String?,
        userName: String?,
        orderPhone: String?,
        reserveNum: String?,
        reserveDate: String?,
        reserveChargeId: Int?,
        payType: String?,
        payMoney: String?,
        mContext: BaseGalaxyActivity,
    ) {
        // The current user's username from app.user is added between the phone and the reservation
        // count; all other arguments are passed through unchanged, nulls included.
        launchAndCollect({ httpRepository.applyReserve(reserveId,userName,orderPhone, app.user.username,reserveNum,reserveDate,reserveChargeId,payType,payMoney) })
        {
            setOnSuccess {
                xllShareSpaceSignUpResp = it
                // Only "wx" and "alipay_mini" start a payment; any other payType stores the
                // response and does nothing more.
                if ("wx" == payType) {
                    // Records the response with WXEntryActivity before the dialog appears, so the
                    // result is available when control returns from WeChat, even if the user
                    // declines.
                    WXEntryActivity.setPayResult(mContext, it)
                    MaterialDialog.Builder(mContext)
                        .cancelable(false)
                        .canceledOnTouchOutside(false).content("是否同意跳转到微信小程序进行支付")
                        .positiveText("同意")
                        .positiveColor(
                            ContextCompat.getColor(
                                mContext, R.color.custom_color_main_theme
                            )
                        )
                        .neutralText(R.string.text_splash_permission_disagree).neutralColor(
                            ContextCompat.getColor(
                                mContext, R.color.color_999999
                            )
                        ).onPositive() { dialog, _ ->
                            val api = WXAPIFactory.createWXAPI(
                                mContext, "YOUR_WECHAT_APP_ID"
                            )

                            val req = WXLaunchMiniProgram.Req()
                            req.userName = "YOUR_MINI_PROGRAM_ID"
                            // The whole response is serialized with the shared Gson instance and
                            // concatenated straight into the payMsgInfo query parameter of the
                            // mini-program path.
                            req.path = "pages/payCenter/pay?payMsgInfo=" + GsonFactory.getSingletonGson().toJson(it)
                            // The app's display label is compared with a fixed label: an exact
                            // match opens the release mini program, and any other label opens the
                            // preview build.
                            req.miniprogramType = if ("左邻右家" == ((application.applicationInfo.loadLabel(
                                    application.packageManager
                                )
                                    .toString()))) WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE else WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW// 可选打开 开发版，体验版和正式版
                            api.sendReq(req)
                        }.show()
                }else if ("alipay_mini" == payType){
                    // With no appPayRequest in the response's res, the let block is skipped and
                    // the user sees no dialog or message.
                    val payRequest = it.res?.appPayRequest
                    payRequest?.let {
                        MaterialDialog.Builder(mContext)
                            .cancelable(false).canceledOnTouchOutside(
                                false
                            )
                            .content("是否同意跳转到支付宝小程序进行支付").positiveText("同意")
                            .positiveColor(
                                ContextCompat.getColor(
                                    mContext, R.color.custom_color_main_theme
                                )
                            ).neutralText(R.string.text_splash_permission_disagree)
                            .neutralColor(
                                ContextCompat.getColor(
                                    mContext, R.color.color_999999
                                )
                            ).onPositive { _, _ ->
                                val injection = UnifyPayRequest()
                                // The channel code and JSON payload are handed to UnifyPayPlugin,
                                // which launches the payment once the user presses agree.
                                injection.payChannel = "04"
                                injection.payData = GsonFactory.getSingletonGson().toJson(payRequest)
                                UnifyPayPlugin.getInstance(mContext)
                                    .sendPayRequest(injection)
                            }.show()
                    }
                }
            }
            // Failures here only show a toast; unlike doCreateOrder, no progress dialog is hidden.
            setOnFailed { _, msg->
                ToastUtil.showShortToast(msg)
            }
        }
    }

    /**
     * Creates a server-side order for the given scenario, then starts payment with the response.
     * payInfo must be the subtype cast for that scenario; a null or mismatched payInfo makes the
     * cast throw inside the request block.
     */
    fun doCreateOrder(
        payCode: String?, paymentScenario: PaymentScenario, payInfo: PayInfo?,
        mContext: BaseGalaxyActivity
    ) {
        launchAndCollect({
            when (paymentScenario) {
                // Advance payment sends the room, "0", the actual price as a string, the fee items
                // and the coupon code. An activity id of 0 or below is sent as null, so for
                // example mActivityId 0 sends null and 12 sends "12".
                PaymentScenario.PAY_ADVANCE -> {
                    val info = payInfo as PrePayInfo
                    httpRepository.createPreOrderForYszt(
                        info.mRoomId,
                        "0",
                        info.actualPrice.toString(),
                        info.mFeeItems,
                        if (info.mActivityId > 0) info.mActivityId.toString() else null,
                        info.mCouponCode,
                        payCode
                    )
                }
                // Temporary parking uses the order number and total fee from tempStopInfoBean.
                PaymentScenario.PAY_PARK_TEMP_STOP -> {
                    val info = payInfo as ParkingTempPayInfo
                    httpRepository.tempOrderForYszt(
                        info.tempStopInfoBean.orderSn,
                        "0",
                        info.tempStopInfoBean.totalFee, payCode
                    )
                }
                // Monthly parking is also cast to ParkingTempPayInfo, but reads monthInfoBean for
                // order number, price, month count and end time.
                PaymentScenario.PAY_PARK_MONTH -> {
                    val info = payInfo as ParkingTempPayInfo
                    httpRepository.monthOrderForYszt(
                        info.monthInfoBean.orderSn,
                        "0",
                        info.monthInfoBean.price,
                        info.monthInfoBean.month,
                        info.monthInfoBean.endTime, payCode
                    )
                }
                else -> {
                    // Every other scenario is treated as a property bill and sends only the bill
                    // id as a string plus payCode.
                    val info = payInfo as PropertPayInfo
                    httpRepository.createOrderForYszt(info.mBillId.toString(), payCode)
                }
            }
        })
        {
            setOnSuccess {
                // The payment path depends on the cashier configuration stored earlier; a null
                // configuration or a null payCode ends the flow without feedback.
                val value = _payTypeCashierData.value
                value?.let { cashier ->
                    if (payCode != null) {
                        // The branch is chosen by payCode, then cashier.payType. For example, "wx"
                        // with payType 2 opens the WeChat mini program, and "wx" with any other
                        // payType calls WeChatPay. The same split applies to "alipay_mini".
                        if (payCode == "wx") {
                            if (cashier.payType==2) {
                                // Here the original payInfo is registered, not the response, while
                                // the mini-program path below still serializes the response.
                                WXEntryActivity.setPayResult(mContext, payInfo)
                                MaterialDialog.Builder(mContext).cancelable(false)
                                    .canceledOnTouchOutside(false)
                                    .content("是否同意跳转到微信小程序进行支付").positiveText("同意")
                                    .positiveColor(
                                        ContextCompat.getColor(
                                            mContext, R.color.custom_color_main_theme
                                        )
                                    ).neutralText(R.string.text_splash_permission_disagree)
                                    .neutralColor(
                                        ContextCompat.getColor(
                                            mContext, R.color.color_999999
                                        )
                                    ).onPositive { _, _ ->
                                        val api = WXAPIFactory.createWXAPI(
                                            mContext,
                                            "YOUR_WECHAT_APP_ID"
                                        )
                                        val req = WXLaunchMiniProgram.Req()
                                        req.userName = "YOUR_MINI_PROGRAM_ID"
                                        req.path =
                                            "pages/payCenter/pay?payMsgInfo=" + GsonFactory.getSingletonGson().toJson(it)
                                        req.miniprogramType =
                                            if ("左邻右家" == ((application.applicationInfo.loadLabel(
                                                    application.packageManager
                                                ).toString()))
                                            ) WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE else WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW// 可选打开 开发版，体验版和正式版
                                        api.sendReq(req)
                                    }.show()
                            } else {
                                // getWechatPayReq builds the SDK request from the response; a null
                                // payInfo passes null to pay.
                                WeChatPay(mContext, payInfo).pay(payInfo?.getWechatPayReq(it))
                            }
                        } else if (payCode == "alipay_mini") {
                            if (cashier.payType ==2) {
                                MaterialDialog.Builder(mContext)
                                    .cancelable(false).canceledOnTouchOutside(
                                        false
                                    )
                                    .content("是否允许跳转到支付宝小程序进行支付").positiveText("同意")
                                    .positiveColor(
                                        ContextCompat.getColor(
                                            mContext, R.color.custom_color_main_theme
                                        )
                                    ).neutralText(R.string.text_splash_permission_disagree)
                                    .neutralColor(
                                        ContextCompat.getColor(
                                            mContext, R.color.color_999999
                                        )
                                    ).onPositive { _, _ ->
                                        val injection = UnifyPayRequest()
                                        // The response's appPayRequest is serialized as the
                                        // payload, mirroring the applyReserve flow, which reads it
                                        // from res instead.
                                        injection.payChannel = "04"
                                        injection.payData =
                                            GsonFactory.getSingletonGson().toJson(it.appPayRequest)
                                        UnifyPayPlugin.getInstance(mContext)
                                            .sendPayRequest(injection)
                                    }.show()
                            } else {
                                // Before the payInfo string reaches the Alipay wrapper, every
                                // occurrence of a fixed Chinese phrase in it is replaced with a
                                // fixed ASCII text.
                                ZhiFuBaoPay(mContext, payInfo).pay(
                                    it.payInfo?.replace(
                                        "企业账单",
                                        "qiyezhanghao"
                                    )
                                )
                            }
                        }
                    }
                }

            }
            // An empty result only hides the progress dialog; no payment starts and no message is
            // shown.
            setOnDataEmpty {
                mContext.hideProgressDialog()
            }
            // A result failure always hides the progress dialog first, then picks the text: a null
            // or blank reason falls back to R.string.text_data_error.
            setOnResultFailed { code, reason ->
                mContext.hideProgressDialog()
                val msg =
                    if (reason.isNullOrBlank()) mContext.getString(R.string.text_data_error) else reason
                // Code 9000 gets a dialog whose positive button starts UpgradeManager's update
                // check. Any other code, or null, gets the generic failure dialog; for example,
                // code 500 with an empty reason shows text_data_error there.
                if (code != null && code == 9000) {
                    mContext.let {
                        // The dialog's cancel label comes from the payment SDK's resources, not
                        // the app's.
                        MaterialDialog.Builder(it)
                            .title(R.string.kind_tips)
                            .content(msg)
                            .positiveText(R.string.update_now)
                            .positiveColor(
                                ContextCompat.getColor(
                                    it,
                                    R.color.custom_color_main_theme
                                )
                            )
                            .neutralText(com.chinaums.pppay.R.string.cancel)
                            .neutralColor(
                                ContextCompat.getColor(
                                    it,
                                    R.color.color_999999
                                )
                            )
                            .onPositive() { _, _ ->
                                UpgradeManager.getInstance(mContext as Activity)
                                    .checkUpdata(false)
                            }
                            .show()
                    }
                } else {
                    DialogUtils.showOperationFailedDialog(mContext, msg)
                }
            }
            // Errors only hide the progress dialog; unlike result failures, no message is shown.
            setOnError { mContext.hideProgressDialog() }
        }
    }


}
