/*
 * Shows the payment detail of a presale bill identified by the billId extra, and backs out when no
 * id arrived. initView runs the ARouter injector before anything reads billId or showInvoice.
 * initData then registers an observer on the view model's payRecordData and only afterwards
 * requests the bill, so the response lands in that observer. Each non-null record fills the fixed
 * rows, and showInvoice picks between two layouts: with it, invoice and electronic receipt buttons
 * plus an invoice status line; without it, a large price line and a fixed payment type label.
 */
package com.elmemex.mvvm.ui.payrecord.ui

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityPayDetailPreBinding
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.ui.base.BaseDataBindingActivity
import com.elmemex.mvvm.ui.payrecord.model.PayDetailPreModel
import com.elmemex.mvvm.ui.payrecord.util.GoPageUtil
import dagger.hilt.android.AndroidEntryPoint

/**
 * @Description:预售支付详情
 */
@AndroidEntryPoint
class PayDetailPreActivity :
    Hilt_PayDetailPreActivity(R.layout.activity_pay_detail_pre) {

    // Filled from the intent extras by the ARouter injector
    @JvmField
    var billId = 0

    /**
     * Decides which of the two layouts initData renders; it stays false unless the showInvoice
     * extra sets it.
     */
    @JvmField
    var showInvoice = false

    /**
     * Holds payRecordData and the requests that fill it; the activity keeps no copy of the record
     * itself.
     */
    override val vm: PayDetailPreModel by viewModels()


    @SuppressLint("SetTextI18n", "ResourceAsColor")
    override fun initView() {
        // Must run before the check below, because billId keeps its default 0 until the injector
        // copies the intent extra into it.
        ARouter.getInstance().inject(this)
        super.initView()
        // Zero is the default left when the billId extra is absent, so the screen backs out
        // instead of showing an empty bill.
        if (billId == 0) {
            onBackPressed()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        // Runs for every posted record, and a null record changes nothing. Each run rebinds all
        // views and replaces the click listeners, which capture the record of that run.
        vm.payRecordData.observe(this) { payRecord ->
            payRecord?.let {
                (findViewById<TextView>(R.id.tv_pay_way)).text = it.outTradeTypeName
                (findViewById<TextView>(R.id.tv_order_id)).text = it.outTradeNo
                (findViewById<TextView>(R.id.tv_serial_id)).text = it.tradeCode
                (findViewById<TextView>(R.id.tv_create_time)).text = it.createTime
                (findViewById<TextView>(R.id.tv_pay_time)).text = it.payTime
                (findViewById<TextView>(R.id.tv_room_info)).text = it.roomPlusName
                (findViewById<TextView>(R.id.tv_real_amount)).text =
                    this.mContext.getString(R.string.money_, it.amount)

                // The month row is hidden when content is null or empty, or when its first entry
                // has a month of zero or less. The apply block hangs on View.VISIBLE, so the month
                // text is set only in the visible case: a first month of 6, for example, fills in
                // the count and shows the row.
                findViewById<LinearLayout>(R.id.ll_month).visibility =
                    if (it.content.isNullOrEmpty() || it.content.first().month <= 0) View.GONE else View.VISIBLE.apply {
                        (findViewById<TextView>(R.id.tv_month)).text =
                            this@PayDetailPreActivity.mContext.getString(
                                R.string.payment_detail_pre_month_count,
                                it.content.first().month
                            )
                    }

                if (showInvoice) {
                    findViewById<TextView>(R.id.tv_invoice).run {
                        visibility = if (it.invoiceStatus == 1 //开票中
                            || it.type.`val` == 2 //不能开发票
                        ) View.GONE else View.VISIBLE
                        // Status 2 labels the button for viewing, 3 for issuing again, and any
                        // other value, such as 0, for issuing.
                        text = this@PayDetailPreActivity.mContext.getString(
                            when (it.invoiceStatus) {
                                2 -> R.string.invoice_view
                                3 -> R.string.re_invoice
                                else -> R.string.do_invoice
                            }
                        )
                        // Only status 2 opens the issued invoice, with add false and invoiceUrl.
                        // Any other status, for example 3, passes add true and invoicePageUrl. The
                        // bill id comes from the record, not from the billId field.
                        setOnClickListener { _ ->
                            GoPageUtil.goInvoiceForProperty(
                                billId = it.billId,
                                add = it.invoiceStatus != 2,
                                url = if (it.invoiceStatus != 2) it.invoicePageUrl else it.invoiceUrl,
                                activity = this@PayDetailPreActivity,
                            )
                        }
                    }

                    // The receipt button is always shown in the invoice layout. A click acts on
                    // receiptStatus of the record captured when the observer last ran.
                    val tvElectronicReceipt = findViewById<TextView>(R.id.tv_electronic_receipt)
                    tvElectronicReceipt.run {
                        visibility = View.VISIBLE
                        setOnClickListener { _ ->
                            when {
                                // 1 means the receipt is still being produced, so only a short
                                // toast is shown.
                                it.receiptStatus == 1 -> {
                                    ToastUtil.showShortToast(
                                        this@PayDetailPreActivity.mContext,
                                        R.string.electronic_receipt_status_ing
                                    )
                                }
                                // 2 means the receipt exists, and its receiptUrl is opened.
                                it.receiptStatus == 2 -> {
                                    GoPageUtil.goElectronicReceipt(
                                        it.receiptUrl,
                                        this@PayDetailPreActivity
                                    )
                                }
                                else -> {
                                    // Any other status, including null, asks the view model to
                                    // apply for a receipt for this bill.
                                    vm.doApplicationElectronicReceipt(
                                        billId = it.billId,
                                        activity = this@PayDetailPreActivity
                                    )
                                }
                            }
                        }
                    }

                    (findViewById<LinearLayout>(R.id.ll_pay_amount)).visibility = View.VISIBLE
                    (findViewById<TextView>(R.id.tv_pay_amount)).text =
                        this.mContext.getString(R.string.money_, it.orderAmount)
                    (findViewById<TextView>(R.id.tv_pay_type)).text =
                        if (it.invoiceStatus == 1 || it.invoiceStatus == 2) {
                            // When an invoice is in progress or issued, the formatted amount is
                            // sized in two parts. Characters 0 to 6 get 12sp, and index 8 up to
                            // but not including the last character gets 15sp; index 7 and the
                            // final character keep the view's own size. The text must be at least
                            // nine characters long, or setSpan throws.
                            SpannableStringBuilder(
                                this.mContext.getString(
                                    R.string.pay_detail_invoice_amount,
                                    it.orderAmount
                                )
                            ).apply {
                                setSpan(
                                    AbsoluteSizeSpan(12, true),
                                    0,
                                    7,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                setSpan(
                                    AbsoluteSizeSpan(15, true),
                                    8,
                                    this.length - 1,
                                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                                )
                            }
                        } else {
                            // When no invoice is in progress or issued, the divider is hidden and
                            // the row shows the text of preStatus instead.
                            findViewById<View>(R.id.view_divider).visibility = View.GONE
                            it.preStatus.text
                        }

                    val tv_pay_price = (findViewById<TextView>(R.id.tv_pay_price))
                    tv_pay_price.run {
                        // The status line appears only for statuses 1 and 2. Status 2 gets the
                        // success text, colour and icon, and status 1 gets the in-progress ones.
                        if (it.invoiceStatus == 1 || it.invoiceStatus == 2) {

                            text = when (it.invoiceStatus) {
                                2 -> this@PayDetailPreActivity.mContext.getString(R.string.invoice_status_success)
                                else -> this@PayDetailPreActivity.mContext.getString(R.string.invoice_status_ing)
                            }
                            setTextColor(
                                when (it.invoiceStatus) {
                                    2 -> ContextCompat.getColor(
                                        this@PayDetailPreActivity.mContext,
                                        R.color.color_FF7A67
                                    )
                                    else -> ContextCompat.getColor(
                                        this@PayDetailPreActivity.mContext,
                                        R.color.color_3D70BE
                                    )
                                }
                            )
                            // The icon goes on the start edge, so it follows the layout direction;
                            // the other three sides are cleared.
                            setCompoundDrawablesRelativeWithIntrinsicBounds(
                                when (it.invoiceStatus) {
                                    2 -> ContextCompat.getDrawable(
                                        this@PayDetailPreActivity.mContext,
                                        R.drawable.ic_pay_detail_success
                                    )
                                    else -> ContextCompat.getDrawable(
                                        this@PayDetailPreActivity.mContext,
                                        R.drawable.ic_pay_detail_loading
                                    )
                                }, null, null, null
                            )
                        } else {
                            // For any other invoice status the line is hidden entirely.
                            visibility = View.GONE
                        }


                    }
                } else {
                    (findViewById<TextView>(R.id.tv_pay_price)).text =
                        SpannableStringBuilder(
                            this.mContext.getString(
                                R.string.community_price,
                                it.orderAmount
                            )
                        ).apply {
                            // Every character after the first is enlarged to 24sp. With
                            // INCLUSIVE_EXCLUSIVE, text inserted at the start of the span would
                            // take the size, while text appended at the end would not.
                            setSpan(
                                AbsoluteSizeSpan(24, true),
                                1,
                                this.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    (findViewById<TextView>(R.id.tv_pay_type)).text = getString(R.string.payment_detail_pre)
                }

            }

        }
        // Requested only after the observer is registered, so the result reaches the block above.
        vm.getPayOrderInfo(billId)
    }

}
