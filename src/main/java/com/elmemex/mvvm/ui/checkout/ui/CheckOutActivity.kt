/*
 * Runs a cashier screen. It lists payment methods loaded by the view model, lets the user pick
 * one, and then starts payment in one of two modes: a share-space reservation built from intent
 * extras, or an order for a PayInfo passed in through start. start stores the pay info, scenario,
 * org id and listener in companion fields before launching, and initViewObserver reads them from
 * there. initData uses tvPrice and bindingAdapter, which initViewObserver assigns, so it must run
 * after it. Payment results come back through the PayInfo listener or through onNewIntent, which
 * reads errCode and errStr from the returned intent's data URI.
 */
package com.elmemex.mvvm.ui.checkout.ui

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.galvivik.xinghe.R
import com.galvivik.xinghe.wxapi.WXPayEntryActivity
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.common.StaticMethod
import com.sytenia.neighborhood.pay.OnPayResultListener
import com.sytenia.neighborhood.pay.PayInfo
import com.sytenia.neighborhood.pay.PayWay
import com.sytenia.neighborhood.utils.AppUtils
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.ui.checkout.PaymentScenario
import com.elmemex.mvvm.ui.checkout.bean.PayTypeCashierBean
import com.elmemex.mvvm.ui.checkout.viewmodel.CheckOutViewModel
import com.elmemex.mvvm.ui.myhouse.weight.MyHouseCustomDialog
import com.elmemex.mvvm.ui.xll.bus.XllShareSpaceStatusChangeBus
import com.elmemex.mvvm.util.TemValue
import dagger.hilt.android.AndroidEntryPoint
import me.goldze.mvvmhabit.base.AppManager
import org.greenrobot.eventbus.EventBus

/**
 *收银台
 */
@AndroidEntryPoint
class CheckOutActivity : Hilt_CheckOutActivity(R.layout.activity_checkout) {
    override val vm: CheckOutViewModel by viewModels()
    /**
     * Created in binding. Until then it is null, so row taps do nothing.
     */
    private var click: Click? = null
    /**
     * Position of the selected payment row. It starts at 0, so the first row is preselected;
     * onBind highlights this position and confirmPayment pays with it.
     */
    var selectItemCount = 0
    @JvmField
    var reserveId: String? = null
    @JvmField
    var name: String? = null
    @JvmField
    var userPhone: String? = null
    @JvmField
    var personNum: String? = null

    @JvmField
    var date: String? = null

    /**
     * Defaults to 0 because the injector dereferences it with !! as the fallback for getIntExtra.
     */
    @JvmField
    var reserveChargeId: Int? = 0

    @JvmField
    var price: String? = null
    /**
     * Chooses between the reservation flow and the PayInfo flow in nearly every method below.
     */
    @JvmField
    var byShareSpace: Boolean = false//是否是共享空间
    override fun binding(bindings: SparseArray<Any>) {
        super.binding(bindings)
        // Exposes the click handler to the layout's data binding.
        click = Click()
        // click 的绑定变量 id
        bindings.put(5, click)
    }

    private lateinit var tvPrice: TextView

    private lateinit var ry: RecyclerView

    private lateinit var bindingAdapter: BindingAdapter

    override fun initViewObserver() {
        // Injection only runs when extras exist; otherwise the fields keep their defaults and
        // byShareSpace stays false.
        if (intent.extras != null) {
            ARouter.getInstance().inject(this)
        }
        super.initViewObserver()
        tvPrice = findViewById(R.id.tv_checkout_amount)
        // Outside share-space mode there is nothing to pay without a stored payInfo, so the screen
        // closes and returns before building the list.
        if (payInfo == null && !byShareSpace) {
            AppManager.getAppManager().finishActivity(this)
            return
        }
        if (byShareSpace) {
            // Overrides any org id given to start and shows the injected price directly, e.g.
            // price "30" displays "30元".
            orgId = NeighborApplication.getInstance().orgid
            tvPrice.text = price + "元"
        } else {
            // Routes payment results to this activity's listener; posting the pay info triggers
            // the price observer in initData.
            payInfo?.setOnPayResultListener(onPayResultListener)
            vm.payInfoData.postValue(payInfo)
        }
        ry = binding.root.findViewById(R.id.ry)
        // Reset so it only holds a URL recorded while binding rows of this list.
        TemValue.checkZfbUrl=null
        bindingAdapter = ry.linear().setup {
            addType<PayTypeCashierBean.PayTypeId>(R.layout.view_item_check_out)
            onBind {
                val data = getModel<PayTypeCashierBean.PayTypeId>()
                val tv = findView<TextView>(R.id.tv)
                tv.text = data.name
                val ivCheck = findView<ImageView>(R.id.iv_check)
                // Only the row whose position equals selectItemCount shows as selected.
                ivCheck.isSelected = selectItemCount == modelPosition
                val ivIcon = findView<ImageView>(R.id.iv_head)
                ivIcon.setImageResource(
                    when (data.payCode) {
                        "wx" -> R.drawable.ic_wx
                        "alipay_mini"-> {
                            // Side effect of binding: an "alipay_mini" row stores its payUrl, and
                            // the last such row bound wins.
                            TemValue.checkZfbUrl=data.payUrl
                            R.drawable.ic_zfb
                        }
                        else -> R.drawable.ic_ysf
                    }
                )
                val tvTips = findView<TextView>(R.id.tv_tips)
                tvTips.text = data.remark
                // The tips line is hidden when the remark is null or blank.
                tvTips.visibility = if (!data.remark.isNullOrBlank()) View.VISIBLE else View.GONE
            }
            // Tapping a row goes through onRbClick, which updates the selection and rebinds.
            onClick(R.id.item) {
                click?.onRbClick(
                    modelPosition
                )
            }
        }
        val ivBack = findViewById<ImageView>(R.id.iv_left)
        // In share-space mode the back arrow goes through the confirmation dialog; otherwise it
        // closes at once.
        ivBack.setOnClickListener {
            if (byShareSpace) {
                onBackPressed()
            }else{
                AppManager.getAppManager().finishActivity(this)
            }

        }
        // Passes this activity and the current payInfo, which may be null in share-space mode, to
        // WXPayEntryActivity.
        WXPayEntryActivity.setPayResult(this, payInfo)
    }

    override fun onBackPressed() {
        // Share-space mode asks before leaving: confirming closes the screen, cancelling keeps it
        // open.
        if (byShareSpace) {
            val builder= SpannableStringBuilder("确定要取消订单？取消后不会保留订单哦").apply {
                // Sets the whole message to 13dp, since the second argument makes the size
                // device-independent.
                setSpan(AbsoluteSizeSpan(13,true),0,length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            MyHouseCustomDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage(builder)
                .setPositionButton(
                    "确定"
                ) { _, _ ->
                   AppManager.getAppManager().finishActivity(this)
                }
                .setNegativeButton("取消")
                .show()
        }else{
            super.onBackPressed()
        }
    }

    /**
     * Shared by all instances; each start call overwrites these values, and they persist until the
     * next call.
     */
    companion object {
        private var orgId: String? = null
        private var payInfo: PayInfo? = null
        private var paymentScenario: PaymentScenario = PaymentScenario.PAY_PROPERTY_FEES
        private var payResultListener: OnPayResultListener? = null
        fun start(
            activity: Activity?,
            payInfo: PayInfo?,
            paymentScenario: PaymentScenario,
            orgId: String?,
            payListener: OnPayResultListener?
        ) {
            CheckOutActivity.orgId = orgId
            payResultListener = payListener
            this.payInfo = payInfo
            this.paymentScenario = paymentScenario
            // Launches with a plain intent that has no extras, so no injection happens and
            // byShareSpace stays false.
            StaticMethod.startActivity(activity!!, Intent(activity, CheckOutActivity::class.java))
        }

    }

    /**
     * Wraps the caller's listener: it hides progress, forwards the result and closes only on
     * success, so a failure leaves the screen open for another try.
     */
    private val onPayResultListener: OnPayResultListener =
        OnPayResultListener { payWay, success, code, error ->
            hideProgressDialog()
            payResultListener?.onPayResult(payWay, success, code, error)
            if (success) {
                AppManager.getAppManager().finishActivity(this)
            }
        }

    override fun initData() {
        super.initData()
        vm.payInfoData.observe(this) {
            if (it != null) {
                tvPrice.text = "${it.price}元"
            }
        }
        vm.payTypeCashierData.observe(this) {
            // Replaces the adapter's rows with the loaded payment types.
            bindingAdapter.models=  it.payTypeIdList
        }
        // In share-space mode orgId comes from the application; otherwise it comes from start.
        vm.getPayTpyeCashierList(orgId)
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            val data = it.data
            // The result arrives as query parameters on the new intent's data URI; a missing URI
            // leaves both null and falls to the else branch.
            val errCode = data?.getQueryParameter("errCode")
            val errStr = data?.getQueryParameter("errStr")
            when (errCode) {
                "1000", "1001", "1002", "2002", "2003", "9999" -> {
                    if (!byShareSpace){
                        payInfo?.notifyPayResult(this, PayWay.ZHI_FU_BAO, false, 6001, errStr)
                    }
                    ToastUtil.showShortToast(mContext,errStr)
                }
                "0000" -> {
                    // Share-space success opens the result page with the view model's sign-up
                    // response, closes this screen and broadcasts a status change; the return
                    // skips the PayInfo path.
                    if (byShareSpace) {
                        ARouter.getInstance().build("/xll/activity/sharespaceresult")
                            .withObject("bean",vm.xllShareSpaceSignUpResp)
                            .withBoolean("free",false)
                            .withString("payCode","支付宝")
                            .navigation()
                        AppManager.getAppManager().finishActivity(this)
                        EventBus.getDefault().post(XllShareSpaceStatusChangeBus())
                        return
                    }
                    // With no payInfo, the success is dropped silently.
                    val info = payInfo ?: return
                    info.notifyPayResult(this, PayWay.ZHI_FU_BAO, true, 9000, errStr)
                }
                else -> {
                    if (!byShareSpace){
                        // Any other or missing code is reported as failure with an empty message.
                        payInfo?.notifyPayResult(this, PayWay.ZHI_FU_BAO, false, 6001, "")
                    }
                    ToastUtil.showShortToast(mContext,errStr)
                }
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Hides any spinner left over when the user returns from an external payment app.
        hideProgressDialog()
    }

    override fun onDestroy() {
        hideProgressDialog()
        // payInfo is static and outlives this activity, so its listener is detached here.
        payInfo?.setOnPayResultListener(null)
        super.onDestroy()
    }

    inner class Click {
        fun onRbClick(type: Int) {
            selectItemCount = type
            // Rebinds every row so the selection indicator moves.
            bindingAdapter.notifyDataSetChanged()
        }

        fun confirmPayment() {//确认支付
            val list = vm.payTypeCashierData.value?.payTypeIdList
            if (list.isNullOrEmpty()) return
            var i = 0
            // Walks the list and acts only on the entry at selectItemCount, e.g. 1 selects the
            // second of three.
            for (model in vm.payTypeCashierData.value?.payTypeIdList!!) {
                if (i == selectItemCount) {//筛选
                    // The package checked for installation; any unrecognised pay code maps to the
                    // last package.
                    val packageName =
                        when (model.payCode) {
                            "wx" -> "com.tencent.mm"
                            "alipay_mini" -> "com.eg.android.AlipayGphone"
                            else -> "com.unionpay"
                        }
                    if (AppUtils.isInstallApp(mContext, packageName)) {
                        if (byShareSpace) {//从共享空间进入
                            showProgressDialog()
                            // Share-space mode submits the reservation with the injected values
                            // and the chosen code; the return ends the loop.
                            vm.applyReserve(reserveId,
                                name,
                                userPhone,
                                personNum,
                                date,
                                reserveChargeId,
                                model.payCode,
                                price,
                                this@CheckOutActivity)
                            return
                        }
                        // Otherwise creates an order for the stored payInfo and scenario; without
                        // payInfo nothing happens.
                        if (payInfo != null) {
                            showProgressDialog()
                            vm.doCreateOrder(model.payCode, paymentScenario, payInfo, this@CheckOutActivity)
                        }
                    } else {
                        ToastUtil.showShortToast(mContext, mContext.getString(R.string.checkout_app_uninstall))
                    }
                }
                i++
            }
        }
    }


}
