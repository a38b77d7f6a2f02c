/*
 * Shows the invoice detail for one parking payment. ARouter first copies the order number, pay
 * time, area code and amount from the launching intent. initData then registers an observer on
 * vm.detailData that fills the whole layout from each bean, and afterwards asks the view model to
 * load the detail. invoiceStatus decides which invoice controls appear, and month > 0 switches the
 * timing rows from a parking duration to a monthly period. The Click object, bound into the
 * layout, opens the linked order list, and a RefreshConsolidateInvoiceBus event closes the screen.
 */
package com.elmemex.mvvm.ui.payrecord.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.SparseArray
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galvivik.xinghe.BR
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityCarInvoiceDetailBinding
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.ui.base.BaseDataBindingActivity
import com.elmemex.mvvm.ui.payrecord.bean.CarInvoiceRespBean
import com.elmemex.mvvm.ui.payrecord.bus.RefreshConsolidateInvoiceBus
import com.elmemex.mvvm.ui.payrecord.model.CarInvoiceDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import me.goldze.mvvmhabit.base.AppManager
import org.greenrobot.eventbus.Subscribe

@Route(path = "/payrecord/carinvoicedetail")
@AndroidEntryPoint
class CarInvoiceDetailActivity :
    Hilt_CarInvoiceDetailActivity(R.layout.activity_car_invoice_detail) {

    /**
     * Filled from the "onlineOrderSn" intent extra and passed to both the detail load and the
     * invoice request.
     */
    @Autowired
    @JvmField
    var onlineOrderSn: String? = null

    /**
     * Used only by the detail load in initData.
     */
    @Autowired
    @JvmField
    var payTime: String? = null

    /**
     * Used only when starting an invoice from the top text view.
     */
    @Autowired
    @JvmField
    var areaCode: String? = null

    @Autowired
    @JvmField
    var payAmount: String? = null

    /**
     * Assigned in initView; the detailData observer dereferences it, so it must be set before any
     * detail value is delivered.
     */
    private lateinit var binding: ActivityCarInvoiceDetailBinding

    override val vm: CarInvoiceDetailViewModel by viewModels()

    override fun binding(bindings: SparseArray<Any>) {
        super.binding(bindings)
        // Exposes Click to the layout under BR.Click so a view in it can call goOrderListPage.
        bindings.put(BR.Click, Click())
    }

    override fun initView() {
        // Must run before initData, which reads onlineOrderSn and payTime; without it those fields
        // stay null.
        ARouter.getInstance().inject(this)
        initEventBus()
        super.initView()
        binding = getBinding() as ActivityCarInvoiceDetailBinding
        // The top invoice label is always hidden on this screen.
        binding.viewTop.tvInvoice.visibility = View.GONE
    }

    override fun initData() {
        super.initData()
        // Runs for every new detail value and rewrites every bound field, so the screen always
        // reflects the latest bean.
        vm.detailData.observe(this, { bean ->
            binding.clInvoice.visibility =
                if (bean.invoiceStatus == 0) View.GONE else View.VISIBLE
            binding.viewTop.tvElectronicReceipt.also { textView ->
                if (bean.invoiceStatus == 0 || bean.invoiceStatus == 3) {
                    textView.text =
                        mContext.getString(if (bean.invoiceStatus == 0) R.string.do_invoice else R.string.re_invoice)
                    textView.setOnClickListener {
                        // Sends the intent-supplied order number, area code and amount, not values
                        // from the bean.
                        vm.openInvoiceForPark(
                            onlineOrderSn,
                            areaCode,
                            payAmount,
                            this@CarInvoiceDetailActivity
                        )
                    }
                    textView.visibility = View.VISIBLE
                } else {
                    textView.visibility = View.GONE
                }
            }
            // Length of the label prefix in the chosen string resource: 4 for the uninvoiced
            // format, 7 otherwise, so the spans below rely on those resources keeping that prefix
            // length.
            val mLength =
                if (bean.invoiceStatus == 0) 4 else 7
            val text = SpannableStringBuilder(
                mContext.getString(
                    if (bean.invoiceStatus == 0) R.string.pay_detail_invoice_amount_ else R.string.pay_detail_invoice_amount,
                    bean.orderAmount
                )
            )
            // Small label before the amount, larger amount after it
            val sizeSpanKey =
                AbsoluteSizeSpan(12, true)
            // The end index is exclusive, so with mLength 7 the characters at indices 0 to 6 get
            // 12dp.
            text.setSpan(sizeSpanKey, 0, mLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            val sizeSpanValue = AbsoluteSizeSpan(15, true)
            // With mLength 7, indices 8 up to length - 2 get 15dp; the character at index 7 and
            // the last character keep the view's own size.
            text.setSpan(
                sizeSpanValue,
                mLength + 1,
                text.length - 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding.viewTop.tvPayType.text = text
            // Status 0 hides this view; status 2 shows success text, colour and icon, and any
            // other nonzero status shows the in-progress set.
            binding.viewTop.tvPayPrice.also { textView ->
                if (bean.invoiceStatus == 0) {
                    textView.visibility = View.GONE
                } else {
                    textView.text =
                        mContext.getString(if (bean.invoiceStatus == 2) R.string.invoice_status_success else R.string.invoice_status_ing)
                    textView.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            if (bean.invoiceStatus == 2) R.color.color_FF7A67 else R.color.color_3D70BE
                        )
                    )
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(
                            mContext,
                            if (bean.invoiceStatus == 2) R.drawable.ic_pay_detail_success else R.drawable.ic_pay_detail_loading
                        ), null, null, null
                    )
                    textView.visibility = View.VISIBLE
                }
            }
            binding.tvInvoiceType.text = bean.invoiceType
            binding.tvInvoiceContent.text = bean.invoiceContent
            binding.tvInvoiceTitleType.text = bean.hiType
            binding.tvInvoiceTitleName.text = bean.invoiceTitle
            binding.tvInvoiceAmount.text = bean.invoiceAmountNow
            binding.tvInvoiceTime.text = bean.invoiceTime
            binding.tvInvoiceApplicationTime.text = bean.createdTime
            // Shows 0 when orderList is null or empty.
            binding.tvOrderNum.text = mContext.getString(
                R.string.invoice_order_num,
                if (!bean.orderList.isNullOrEmpty()) bean.orderList.size else 0
            )

            // A positive month count marks a monthly renewal rather than a single parking stay.
            binding.tvTimeTitle.text =
                mContext.getString(if (bean.month > 0) R.string.park_renew_months else R.string.pay_detail_parking_time_title)
            binding.tvTime.text =
                if (bean.month > 0) mContext.getString(R.string.month_, bean.month) else {
                    // serviceTime is in seconds; for 5430 this gives hour 1 and minute (5430 -
                    // 3600) / 60 = 30, and leftover seconds are dropped.
                    val hour = bean.serviceTime / 3600
                    val minute = (bean.serviceTime - hour * 3600) / 60
                    mContext.getString(R.string.parking_service_time, "$hour", "$minute")
                }
            binding.tvStartTimeTitle.text =
                if (bean.month > 0) mContext.getString(R.string.pay_car_pay_for_month) else mContext.getString(
                    R.string.pay_detail_parking_start_time_title
                )
            binding.tvStartTime.text =
                if (bean.month > 0) mContext.getString(
                    R.string.pay_car_pay_for_month_to,
                    bean.beginTime,
                    bean.endTime
                ) else bean.inTime
            // The end-time text is only written when the row is shown, that is, for non-monthly
            // payments.
            binding.llEndTime.visibility = if (bean.month > 0) View.GONE
            else {
                binding.tvEndTime.text = bean.leaveTime
                View.VISIBLE
            }
            binding.viewPayRecordPayData.tvPayWay.text = bean.payName
            binding.viewPayRecordPayData.tvOrderId.text = bean.onlineOrderSn
            binding.viewPayRecordPayData.tvSerialId.text = bean.orderNum
            binding.viewPayRecordPayData.tvCreateTime.text = bean.createTime
            binding.viewPayRecordPayData.tvPayTime.text = bean.payTime

        })
        // Issued after the observer is registered; the result arrives through detailData.
        vm.getOrderInvoiceDetailForPark(onlineOrderSn, payTime)
    }

    inner class Click {
        fun goOrderListPage() {
            // Opens the order list only once a detail has loaded with at least one order;
            // otherwise shows a data-error toast.
            if (null != vm.detailData.value && !vm.detailData.value!!.orderList.isNullOrEmpty()) {
                ARouter.getInstance().build("/payrecord/carinvoiceorderlist")
                    .withParcelableArrayList(
                        "list",
                        vm.detailData.value!!.orderList as ArrayList<CarInvoiceRespBean.Order>
                    )
                    .navigation()
            } else {
                ToastUtil.showShortToast(mContext, R.string.text_data_error)
            }

        }
    }

    /**
     * EventBus handler: a consolidated-invoice refresh event finishes this activity.
     */
    @Subscribe
    fun helloBus(bus: RefreshConsolidateInvoiceBus) {
        AppManager.getAppManager().finishActivity(this)
    }
}
