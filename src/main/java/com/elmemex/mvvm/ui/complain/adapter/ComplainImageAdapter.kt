/*
 * Shows each image URL string as an item_complain_grid_image cell through the cell's data binding.
 */
package com.elmemex.mvvm.ui.complain.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ItemComplainGridImageBinding

class ComplainImageAdapter : BaseQuickAdapter<String, BaseDataBindingHolder<ItemComplainGridImageBinding>>(R.layout.item_complain_grid_image) {
    override fun convert(holder: BaseDataBindingHolder<ItemComplainGridImageBinding>, item: String) {
        val mDataBinding = holder.dataBinding
        // The layout loads the image itself from this string, and nothing is set if the binding is
        // null.
        mDataBinding?.url = item
        // Applies the binding at once so a recycled cell drops the previous URL.
        mDataBinding?.executePendingBindings()
    }
}
