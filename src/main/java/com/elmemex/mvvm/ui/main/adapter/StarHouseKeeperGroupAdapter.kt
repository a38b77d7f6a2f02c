/*
 * Binds each group entry and gives its row a new StarHouseKeeperAdapter built on the same
 * activity. This lets the group's layout show its staff list through that nested adapter.
 */
package com.elmemex.mvvm.ui.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ItemValuatePraiseGroupBinding
import com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseMainGroupList
import com.elmemex.mvvm.ui.main.praise.HouseKeeperPraiseActivity

class StarHouseKeeperGroupAdapter(var ct: HouseKeeperPraiseActivity) : BaseQuickAdapter<PropertyPraiseMainGroupList, BaseDataBindingHolder<ItemValuatePraiseGroupBinding>>(R.layout.item_valuate_praise_group) {
    override fun convert(holder: BaseDataBindingHolder<ItemValuatePraiseGroupBinding>, item: PropertyPraiseMainGroupList) {
        val binding = holder.dataBinding
        binding?.entity = item
        // A fresh nested adapter is created on every bind, including when a recycled row is
        // rebound.
        binding?.adapter = StarHouseKeeperAdapter(ct)
        binding?.executePendingBindings()
    }
}
