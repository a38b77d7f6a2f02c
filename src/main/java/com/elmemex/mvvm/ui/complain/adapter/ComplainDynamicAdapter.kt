/*
 * Shows each ComplainFlowData entry as an item_complain_dynamic_list row by handing it to the
 * row's data binding.
 */
package com.elmemex.mvvm.ui.complain.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ItemComplainDynamicListBinding
import com.elmemex.mvvm.entity.ComplainFlowData

class ComplainDynamicAdapter : BaseQuickAdapter<ComplainFlowData, BaseDataBindingHolder<ItemComplainDynamicListBinding>>(R.layout.item_complain_dynamic_list) {
    override fun convert(holder: BaseDataBindingHolder<ItemComplainDynamicListBinding>, item: ComplainFlowData) {
        val mDataBinding = holder.dataBinding
        // The holder's binding may be null, and then both calls are skipped.
        mDataBinding?.item = item
        // Applies the new item right away rather than on the next frame, so a recycled row does
        // not briefly show its old entry.
        mDataBinding?.executePendingBindings()
    }
}
