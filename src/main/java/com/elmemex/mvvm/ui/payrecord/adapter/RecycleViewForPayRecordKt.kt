/*
 * Builds BRV BindingAdapters for payment-record lists: parking payments, property payments,
 * reservation orders and the property bill detail. Each function sets a linear layout, maps a
 * model class to a row layout, fills the row's views in onBind and routes clicks through ARouter
 * or GoPageUtil. The three record lists share one row layout and show their price through the
 * community_price string, with the size span starting at index 1, so the first character keeps the
 * layout's text size. The detail adapter picks a head, content or foot layout by model class and
 * branches its binding on that class.
 */
package com.elmemex.mvvm.ui.payrecord.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.dylanc.longan.getString
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.base.BaseFragmentActivity
import com.sytenia.neighborhood.model.bill.PayRecordItem
import com.sytenia.neighborhood.utils.ListUtils
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.ui.car.bean.ParkingPayHistoryBean
import com.elmemex.mvvm.ui.payrecord.bean.PayFootBean
import com.elmemex.mvvm.ui.payrecord.bean.PayHeadBean
import com.elmemex.mvvm.ui.payrecord.ui.PayDetailPropertyActivity
import com.elmemex.mvvm.ui.payrecord.util.GoPageUtil
import com.elmemex.mvvm.ui.xll.bean.XllReserveBean

/**
 * 获取停车缴费记录适配器
 */
fun RecyclerView.getCarPayRecord(activity: BaseFragmentActivity): BindingAdapter {
    // linear() gives the RecyclerView a linear layout manager, and setup attaches the adapter that
    // is returned, so the caller only has to supply models.
    return linear().setup {
        addType<ParkingPayHistoryBean>(R.layout.item_pay_record_car_property)
        // One AbsoluteSizeSpan is made per adapter and attached to each price string built in
        // onBind; true means the 18 is in dp.
        val span = AbsoluteSizeSpan(18, true)
        onBind {
            val model = getModel<ParkingPayHistoryBean>()
            findView<TextView>(R.id.tv_license_plate).text = model.carNo
            findView<TextView>(R.id.tv_time).text = model.payTime
            findView<TextView>(R.id.tv_pay_status).text =
                context.getString(R.string.round_success_pay)
            // The pay-type label is shown only when payType is exactly "1"; null, blank or any
            // other value hides it.
            findView<TextView>(R.id.tv_pay_type).isVisible = !model.payType.isNullOrBlank() && model.payType == "1"
            findView<TextView>(R.id.tv_address).run {
                // Text is set only for a non-blank area, and the view is hidden otherwise, so a
                // recycled row's stale text is never visible.
                if (!model.area.isNullOrBlank()) {
                    text = model.area
                }
                isVisible = !model.area.isNullOrBlank()
            }
            findView<TextView>(R.id.tv_pay_price).run {
                text = SpannableStringBuilder(
                    activity.getString(
                        R.string.community_price,
                        model.payAmount
                    )
                ).apply {
                    // The span covers index 1 up to the end, so with a five-character price
                    // string, indices 1 through 4 are drawn at 18dp and index 0 keeps its default
                    // size.
                    setSpan(span, 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }
        onClick(R.id.item) {
            val model = getModel<ParkingPayHistoryBean>()
            // The order number and pay time go to the car detail page as string extras.
            ARouter.getInstance()
                .build("/payrecord/cardetail")
                .withString("onlineOrderSn", model.onlineOrderSn)
                .withString("payTime", model.payTime)
                .navigation()
        }
    }
}

/**
 * 获取物业缴费记录适配器
 */
fun RecyclerView.getPropertyPayRecord(
    activity: AppCompatActivity,
    showInvoice: Boolean = false,
    onPayRecordListener: OnPayRecordListener? = null
): BindingAdapter {
    return linear().setup {
        // Property records reuse the parking row layout, with tv_license_plate showing the bill
        // title and tv_address showing the room name.
        addType<PayRecordItem>(R.layout.item_pay_record_car_property)
        val span = AbsoluteSizeSpan(18, true)
        onBind {
            val model = getModel<PayRecordItem>()
            findView<TextView>(R.id.tv_license_plate).text = model.title
            findView<TextView>(R.id.tv_time).text = model.payTime
            findView<TextView>(R.id.tv_address).text = model.roomPlusName
            findView<TextView>(R.id.tv_pay_status).text = model.preStatus.text
            findView<TextView>(R.id.tv_pay_price).run {
                //使用spannableString改变特定文字样式
                text = SpannableStringBuilder(
                    activity.getString(
                        R.string.community_price,
                        model.orderAmount
                    )
                ).apply {
                    setSpan(span, 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            //电子发票
            findView<TextView>(R.id.tv_invoice).run {
                // The invoice button appears only when invoices are enabled and type.val is 1;
                // invoiceStatus 1 maps to the in-progress label, 2 to view, 3 to re-invoice and
                // any other value to the issue-invoice label.
                if (showInvoice && model.type.`val` == 1) {
                    text = activity.getString(
                        when (model.invoiceStatus) {
                            1 -> R.string.invoice_status_ing
                            3 -> R.string.re_invoice
                            2 -> R.string.invoice_view
                            else -> R.string.do_invoice
                        }
                    )
                    isVisible = true
                } else {
                    // The button has to be hidden explicitly here, because recycled rows may still
                    // hold the visibility set for an earlier row.
                    isGone = true
                }
            }
            //电子小票
            findView<View>(R.id.tv_electronic_receipt).isGone = !showInvoice

        }
        onClick(R.id.item) {
            val model = getModel<PayRecordItem>()
            // Bills with type.val 1 open the property detail page; every other type opens the
            // prepaid detail page, and both receive billId and showInvoice.
            ARouter.getInstance()
                .build(if (model.type.`val` == 1) "/payrecord/detailproperty" else "/payrecord/detailpre")
                .withInt("billId", model.billId)
                .withBoolean("showInvoice", showInvoice)
                .navigation()
        }
        onClick(R.id.tv_invoice) {
            val model = getModel<PayRecordItem>()
            // While an invoice is in progress (status 1), tapping the button opens the same detail
            // page as a row click.
            if (model.invoiceStatus == 1)
                ARouter.getInstance()
                    .build(if (model.type.`val` == 1) "/payrecord/detailproperty" else "/payrecord/detailpre")
                    .withInt("billId", model.billId)
                    .withBoolean("showInvoice", showInvoice)
                    .navigation()
            else
                GoPageUtil.goInvoiceForProperty(
                    model.billId,
                    model.invoiceStatus != 2,
                    if (model.invoiceStatus != 2) model.invoicePageUrl else model.invoiceUrl,
                    activity
                )
        }
        onClick(R.id.tv_electronic_receipt) {
            val model = getModel<PayRecordItem>()
            // receiptStatus 1 shows an in-progress toast and 2 opens receiptUrl; any other value
            // asks the listener to request a receipt, and does nothing when no listener was
            // passed.
            when (model.receiptStatus) {
                1 -> ToastUtil.showShortToast(activity, R.string.electronic_receipt_status_ing)
                2 -> GoPageUtil.goElectronicReceipt(model.receiptUrl, activity)
                else -> {
                    onPayRecordListener?.onReceiptClick(model.billId)
                }
            }
        }
    }
}

/**
 * 获取预约订单记录适配器
 */
fun RecyclerView.getReservePayRecord(activity: AppCompatActivity): BindingAdapter {
    return linear().setup {
        addType<XllReserveBean.Content>(R.layout.item_pay_record_car_property)
        val span = AbsoluteSizeSpan(18, true)
        onBind {
            val model = getModel<XllReserveBean.Content>()
            findView<TextView>(R.id.tv_license_plate).text = model.reserveName
            findView<TextView>(R.id.tv_time).text = model.createTime
            findView<TextView>(R.id.tv_address).text =
                "预定时间：${model.reserveDate} ${getHourMinTime(model.reserveTimeStart)}-${getHourMinTime(model.reserveTimeEnd)}"
            findView<TextView>(R.id.tv_pay_status).text =
                if (model.payStatus != 1) "已退款" else "支付成功"
            findView<TextView>(R.id.tv_pay_price).run {
                //使用spannableString改变特定文字样式
                text = SpannableStringBuilder(
                    activity.getString(
                        R.string.community_price,
                        model.payMoney
                    )
                ).apply {
                    setSpan(span, 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }
        onClick(R.id.item) {
            ARouter.getInstance()
                .build("/xll/activity/reservepaydetail")
                .withParcelable("content", getModel<XllReserveBean.Content>())
                .navigation()
        }
    }
}

/**
 * 时分
 */
private fun getHourMinTime(time: String?): String {
    // Null and empty input both return an empty string, which keeps the address line from showing
    // "null".
    if (TextUtils.isEmpty(time))
        return ""
    // The time is split on ":" and only the first two parts are kept; "09:30:00" becomes "09:30",
    // while "0930" has no colon and is returned unchanged.
    val times = time!!.split(":")
    return if (ListUtils.isNotEmpty(times) && times.size > 1) "${times[0]}:${times[1]}" else time
}

/**
 * 获取物业-详情列表适配器
 */
fun RecyclerView.getPropertyDetail(
    activity: PayDetailPropertyActivity,
    showInvoice: Boolean = false
): BindingAdapter {
    return linear().setup {
        // The row layout is chosen by model class: PayHeadBean gets the header, ContentBean gets
        // one layout per fee line and PayFootBean gets the totals.
        addType<PayHeadBean>(R.layout.item_pay_detail_property_head)
        addType<PayRecordItem.ContentBean>(R.layout.item_pay_detail_property)
        addType<PayFootBean>(R.layout.item_pay_detail_property_foot)
        onBind {
            // The model is read as Any, so the when below can smart-cast it to each registered
            // class.
            val model = getModel<Any>()
            when (model) {
                is PayHeadBean -> {
                    // The header row shows column titles on a grey background in grey text; the
                    // foot and content branches reset these same views to white and black.
                    findView<View>(R.id.item).setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.color_EEEFF3
                        )
                    )
                    findView<TextView>(R.id.tv_name).run {
                        text = getString(R.string.property_item)
                        setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.color_666666
                            )
                        )
                    }
                    findView<TextView>(R.id.tv_month).run {
                        text = getString(R.string.payment_detail_month)
                        setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.color_666666
                            )
                        )
                    }
                    findView<TextView>(R.id.tv_price).run {
                        text = getString(R.string.property_arrears_amount)
                        setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.color_666666
                            )
                        )
                    }
                    findView<TextView>(R.id.tv_default_price).run {
                        text = getString(R.string.property_late_fee)
                        setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.color_666666
                            )
                        )
                    }
                    if (showInvoice)//显示电子发票
                        findView<TextView>(R.id.tv_invoice).run {
                            // The invoice button is hidden while an invoice is in progress (status
                            // 1); status 3 reads re-invoice, 2 reads view and any other value
                            // reads issue invoice.
                            isGone = model.payRecordItem.invoiceStatus == 1
                            text = activity.getString(
                                when (model.payRecordItem.invoiceStatus) {
                                    3 -> R.string.re_invoice
                                    2 -> R.string.invoice_view
                                    else -> R.string.do_invoice
                                }
                            )
                            // A new listener is set on every bind, so it always acts on the bill
                            // currently bound to the row.
                            setOnClickListener {
                                // Status 2 opens the issued invoice at invoiceUrl with false; any
                                // other status opens invoicePageUrl with true.
                                GoPageUtil.goInvoiceForProperty(
                                    model.payRecordItem.billId,
                                    model.payRecordItem.invoiceStatus != 2,
                                    if (model.payRecordItem.invoiceStatus != 2) model.payRecordItem.invoicePageUrl else model.payRecordItem.invoiceUrl,
                                    activity
                                )
                            }
                        }
                    if (showInvoice)//显示电子小票
                        findView<TextView>(R.id.tv_electronic_receipt).run {
                            isVisible = true
                            setOnClickListener {
                                when (model.payRecordItem.receiptStatus) {
                                    1 -> ToastUtil.showShortToast(
                                        activity,
                                        R.string.electronic_receipt_status_ing
                                    )
                                    2 -> GoPageUtil.goElectronicReceipt(
                                        model.payRecordItem.receiptUrl,
                                        activity
                                    )
                                    else -> {
                                        // If the receipt is neither in progress nor issued, the
                                        // receipt is requested through the hosting detail
                                        // activity.
                                        activity.doApplicationElectronicReceipt(model.payRecordItem.billId)
                                    }
                                }
                            }
                        }
                    if (showInvoice) {//显示发票金额和状态
                        findView<TextView>(R.id.tv_pay_type).text =
                            if (model.payRecordItem.invoiceStatus == 1 || model.payRecordItem.invoiceStatus == 2) {
                                SpannableStringBuilder(
                                    activity.getString(
                                        R.string.pay_detail_invoice_amount,
                                        model.payRecordItem.orderAmount
                                    )
                                ).apply {
                                    // setSpan ends are exclusive, so in a twelve-character string
                                    // indices 0 to 6 are drawn at 12dp, index 7 keeps its size,
                                    // indices 8 to 10 are drawn at 15dp and index 11 keeps its
                                    // size.
                                    setSpan(
                                        AbsoluteSizeSpan(12, true),
                                        0,
                                        7,
                                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                    )
                                    setSpan(
                                        AbsoluteSizeSpan(15, true),
                                        8,
                                        length - 1,
                                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                    )
                                }
                            } else {
                                // While choosing the text, this branch also hides the divider,
                                // because no invoice status follows it.
                                findView<View>(R.id.view_divider).isGone = true
                                model.payRecordItem.preStatus.text
                            }
                        findView<TextView>(R.id.tv_pay_price).run {
                            // The status text, its color and its leading icon all come from the
                            // same status 2 versus status 1 test.
                            if (model.payRecordItem.invoiceStatus == 1 || model.payRecordItem.invoiceStatus == 2) {
                                text = activity.getString(
                                    if (model.payRecordItem.invoiceStatus == 2)
                                        R.string.invoice_status_success
                                    else
                                        R.string.invoice_status_ing
                                )
                                setTextColor(
                                    ContextCompat.getColor(
                                        activity,
                                        if (model.payRecordItem.invoiceStatus == 2) R.color.color_FF7A67 else R.color.color_3D70BE
                                    )
                                )
                                setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    ContextCompat.getDrawable(
                                        activity, if (model.payRecordItem.invoiceStatus == 2) R.drawable.ic_pay_detail_success else R.drawable.ic_pay_detail_loading
                                    ),
                                    null,
                                    null,
                                    null
                                )
                            } else isGone = true
                        }
                    } else {
                        // Without invoices, the header shows the bill title and the amount, with
                        // everything after the first character enlarged to 24dp.
                        findView<TextView>(R.id.tv_pay_type).text = model.payRecordItem.title
                        findView<TextView>(R.id.tv_pay_price).text = SpannableStringBuilder(
                            activity.getString(
                                R.string.community_price,
                                model.payRecordItem.orderAmount
                            )
                        ).apply {
                            setSpan(AbsoluteSizeSpan(24, true), 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
                is PayFootBean -> {//脚部数据
                    // The foot row's total and discount are both formatted with 20dp spans that
                    // start at index 1, like the list prices.
                    findView<TextView>(R.id.tv_amount_fee).text =
                        SpannableStringBuilder(
                            activity.getString(
                                R.string.community_price,
                                model.payRecordItem.orderAmount
                            )
                        ).apply {
                            setSpan(
                                AbsoluteSizeSpan(20, true),
                                1,
                                length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    findView<TextView>(R.id.tv_preferential).text =
                        SpannableStringBuilder(
                            activity.getString(
                                R.string.payment_preferential,
                                when { // 优惠
                                    // A null or blank reduceAmount shows as "0.00", so the
                                    // discount line is never empty.
                                    model.payRecordItem.reduceAmount.isNullOrBlank() -> "0.00"
                                    else -> model.payRecordItem.reduceAmount
                                }
                            )
                        ).apply {
                            setSpan(
                                AbsoluteSizeSpan(20, true),
                                1,
                                length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    findView<TextView>(R.id.tv_pay_way).text = model.payRecordItem.outTradeTypeName //支付方式
                    findView<TextView>(R.id.tv_order_id).text = model.payRecordItem.outTradeNo // 订单编号
                    findView<TextView>(R.id.tv_serial_id).text = model.payRecordItem.tradeCode //交易流水号
                    findView<TextView>(R.id.tv_create_time).text = model.payRecordItem.createTime
                    findView<TextView>(R.id.tv_pay_time).text = model.payRecordItem.payTime
                    findView<View>(R.id.item).setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )
                    // The foot reuses the header's column views as a totals row in black text;
                    // tv_month is not touched here.
                    findView<TextView>(R.id.tv_name).run {
                        text = getString(R.string.property_total)
                        setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.black
                            )
                        )
                    }
                    findView<TextView>(R.id.tv_price).run {
                        text = model.payRecordItem.baseAmount
                        setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.black
                            )
                        )
                    }
                    findView<TextView>(R.id.tv_default_price).run {
                        text = model.payRecordItem.lateFee
                        setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.black
                            )
                        )
                    }
                }
                is PayRecordItem.ContentBean -> { //正文数据
                    findView<View>(R.id.item).setBackgroundColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.white
                        )
                    )
                    // Each content row shows one fee line's name, month, base amount and late fee.
                    findView<TextView>(R.id.tv_name).text = model.name
                    findView<TextView>(R.id.tv_month).text =
                        model.shouldTime.substring(0, 7)
                    findView<TextView>(R.id.tv_price).text = model.baseAmount
                    findView<TextView>(R.id.tv_default_price).text = model.lateFee
                }
            }
        }
    }
}
