/*
 * Shows each ComplainFeeItemData entry as an item_complain_fee_list row through the row's data
 * binding.
 */
package com.elmemex.mvvm.ui.complain.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ItemComplainFeeListBinding
import com.elmemex.mvvm.entity.ComplainFeeItemData

class ComplainFeeDetailAdapter : BaseQuickAdapter<ComplainFeeItemData, BaseDataBindingHolder<ItemComplainFeeListBinding>>(R.layout.item_complain_fee_list) {
    override fun convert(holder: BaseDataBindingHolder<ItemComplainFeeListBinding>, item: ComplainFeeItemData) {
        val mBinding = holder.dataBinding
        // Skipped when the holder has no binding, since both calls use safe access.
        mBinding?.entity = item
        // Applies the binding right away so a reused row never shows the previous fee entry.
        mBinding?.executePendingBindings()
    }
}
