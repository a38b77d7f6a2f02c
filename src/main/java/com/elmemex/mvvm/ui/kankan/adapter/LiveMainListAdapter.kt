/*
 * Fills each item_live_list row from a LiveMainContentItem through data binding, and mixes in
 * LoadMoreModule so the adapter supports paging.
 */
package com.elmemex.mvvm.ui.kankan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ItemLiveListBinding
import com.elmemex.mvvm.entity.LiveMainContentItem

class LiveMainListAdapter : BaseQuickAdapter<LiveMainContentItem, BaseDataBindingHolder<ItemLiveListBinding>> (R.layout.item_live_list), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemLiveListBinding>, item: LiveMainContentItem) {
        // If a row has no data binding, the row is left unchanged; executePendingBindings applies
        // the new item immediately.
        holder.dataBinding?.run {
            entity = item
            executePendingBindings()
        }
    }
}
