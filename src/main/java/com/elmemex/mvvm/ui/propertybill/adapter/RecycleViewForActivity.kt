/*
 * Builds two BRV adapters for property bill lists, each on the receiver RecyclerView with a linear
 * layout manager, mapping model classes to layouts and filling views in onBind according to
 * itemViewType. getBillAdapter shows month rows that expand into fee rows when tapped.
 * getBillPayAdapter shows a payment table: a header row, month rows, and a footer with totals and
 * a large-print payable amount.
 */
package com.elmemex.mvvm.ui.propertybill.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.galvivik.xinghe.R
import com.elmemex.mvvm.ui.propertybill.bean.BillPayFooterBean
import com.elmemex.mvvm.ui.propertybill.bean.BillPayHeadBean
import com.elmemex.mvvm.ui.propertybill.bean.FeeItem
import com.elmemex.mvvm.ui.propertybill.bean.MonthFeeItem

fun RecyclerView.getBillAdapter(): BindingAdapter {
    return linear().setup {
        addType<MonthFeeItem>(R.layout.view_bill_parent)
        addType<FeeItem>(R.layout.view_bill_child)
        onBind {
            // itemViewType is the layout id registered by addType, so each branch matches one
            // layout.
            when (itemViewType) {
                R.layout.view_bill_parent -> {
                    getModel<MonthFeeItem>().run {
                        findView<TextView>(R.id.tv_date).text = month
                        findView<TextView>(R.id.tv_price).text = amount
                        // The arrow reflects the model's itemExpand flag, which expandOrCollapse
                        // toggles, so the row is redrawn with the other icon after each tap.
                        findView<ImageView>(R.id.iv_end).setImageResource(if (itemExpand) R.drawable.ic_bill_list_press else R.drawable.ic_bill_list_normal)
                    }

                }
                R.layout.view_bill_child -> {
                    getModel<FeeItem>().run {
                        findView<TextView>(R.id.tv_date).text = name
                        findView<TextView>(R.id.tv_price).text = amount
                    }
                }
            }
        }
        // The click is wired by view id, so it applies to any row whose layout has R.id.item;
        // tapping a month row inserts or removes its child fee rows.
        R.id.item.onClick {
            expandOrCollapse()
        }
    }
}


fun RecyclerView.getBillPayAdapter(): BindingAdapter {
    return linear().setup {
        addType<BillPayHeadBean>(R.layout.view_bill_pay_item)
        // The header and month rows share one layout, so itemViewType cannot tell them apart and
        // onBind checks the model class instead.
        addType<MonthFeeItem>(R.layout.view_bill_pay_item)
        addType<BillPayFooterBean>(R.layout.view_bill_pay_foot)
        addType<FeeItem>(R.layout.view_bill_child)

        onBind {
            when (itemViewType) {
                R.layout.view_bill_pay_item -> {
                    // Fetched as Any so the class can be tested before casting.
                    val itemOb = getModel<Any>()
                    if (itemOb is BillPayHeadBean) {
                        findView<View>(R.id.item).setBackgroundResource(R.color.color_EEEFF3)
                        findView<TextView>(R.id.tv_date).apply {
                            text = context.getText(R.string.property_date_of)
                            setTextColor(ContextCompat.getColor(context, R.color.color_666666))
                        }
                        findView<TextView>(R.id.tv_price).apply {
                            text = context.getText(R.string.unpaid_fee)
                            setTextColor(ContextCompat.getColor(context, R.color.color_666666))
                        }
                        findView<TextView>(R.id.tv_breach_penalty).apply {
                            text = context.getText(R.string.last_fee)
                            setTextColor(ContextCompat.getColor(context, R.color.color_666666))
                        }
                    } else {
                        // Any model on this layout that is not the header is taken to be a
                        // MonthFeeItem, the only other type mapped to it.
                        val item = getModel<MonthFeeItem>()
                        findView<TextView>(R.id.tv_date).text = item.month
                        findView<TextView>(R.id.tv_price).text = item.baseAmount
                        findView<TextView>(R.id.tv_breach_penalty).text = item.lateFee
                    }
                }
                R.layout.view_bill_pay_foot -> {
                    getModel<BillPayFooterBean>().run {
                        findView<TextView>(R.id.tv_date).apply {
                            text = context.getText(R.string.property_total)
                            setTextColor(ContextCompat.getColor(context, R.color.black))
                        }

                        findView<TextView>(R.id.tv_price).apply {
                            text = amountFee
                            setTextColor(ContextCompat.getColor(context, R.color.black))
                        }

                        findView<TextView>(R.id.tv_breach_penalty).apply {
                            text = amountLastFee
                            setTextColor(ContextCompat.getColor(context, R.color.black))
                        }

                        // The second argument true makes the sizes dp rather than pixels.
                        val span1 = AbsoluteSizeSpan(14, true)
                        val span2 = AbsoluteSizeSpan(20, true)

                        // The local name shadows the model's preferential property; the right-hand
                        // side still reads the model, because the local is not in scope until it
                        // is declared.
                        val preferential = SpannableStringBuilder(preferential)
                        // The first character gets 14dp and the rest 20dp; for "$120", "$" is
                        // small and "120" is large. The string needs at least one character, since
                        // setSpan over 0..1 throws on an empty one.
                        preferential.setSpan(span1, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        preferential.setSpan(span2, 1, preferential.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        findView<TextView>(R.id.tv_preferential).text = preferential

                        // this.amount names the model property; the same two span objects are
                        // reused for this second string.
                        val number = SpannableStringBuilder(this.amount)
                        number.setSpan(span1, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        number.setSpan(span2, 1, number.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                        findView<TextView>(R.id.tv_amount).text = number

                    }


                }
            }
        }
    }
}
