/*
 * Fills each complaint record row through data binding. It then picks the logo from the record's
 * bigTypeName and sets the state label's text and color from incidentDealStateName. LoadMoreModule
 * adds the library's load-more support for paging the list.
 */
package com.elmemex.mvvm.ui.complain.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ItemComplainRecordListBinding
import com.elmemex.mvvm.entity.ComplainRecordItem

class ComplainRecordAdapter : BaseQuickAdapter<ComplainRecordItem, BaseDataBindingHolder<ItemComplainRecordListBinding>>(R.layout.item_complain_record_list), LoadMoreModule {
    companion object {
        /**
         * Parsed once and shared by all rows: red marks states that wait on the user, gray marks
         * 已关闭, and black marks every other state.
         */
        val redColor: Int = Color.parseColor("#CE3D29")
        val blackColor: Int = Color.parseColor("#3B3939")
        val grayColor: Int = Color.parseColor("#999999")
    }

    override fun convert(holder: BaseDataBindingHolder<ItemComplainRecordListBinding>, item: ComplainRecordItem) {
        val mBinding = holder.dataBinding
        mBinding?.entity = item
        mBinding?.executePendingBindings()
        val ivLogo = mBinding?.ivLogo
        // Any type name other than the two listed, including an empty one, gets the price icon.
        ivLogo?.setImageResource(when (item.bigTypeName) {
            "投诉" -> R.mipmap.ic_complain_sug
            "报事" -> R.mipmap.ic_complain_repair_logo
            else -> R.mipmap.ic_complain_price
        })
        val tvState = mBinding?.tvState
        // Every branch sets both text and color, so a recycled row never keeps the previous
        // record's color.
        when (item.incidentDealStateName) {
            "报价待确认", "费用待确认" -> {
                // Appends the fee total: for example 报价待确认 with a total of 120 shows 报价待确认:¥120 in
                // red.
                tvState?.text = item.incidentDealStateName + ":¥" + item.incidentFeesTotal
                tvState?.setTextColor(redColor)
            }

            "未分派", "待评价" -> {
                tvState?.text = item.incidentDealStateName
                tvState?.setTextColor(redColor)
            }

            "已关闭" -> {
                tvState?.text = item.incidentDealStateName
                tvState?.setTextColor(grayColor)
            }

            else -> {
                tvState?.text = item.incidentDealStateName
                tvState?.setTextColor(blackColor)
            }
        }
    }
}
