/*
 * Forwards a row click to OtherHouseActivity.doDelCmtyClick with the MyHouseListBean.Data bound to
 * that row. The position argument is unused.
 */
package com.elmemex.mvvm.ui.myhouse.ui

import com.drake.brv.BindingAdapter
import com.elmemex.mvvm.ui.myhouse.bean.MyHouseListBean

/**
 * 删除小区
 */
class OtherHouseDelCmtyClick(private var activity: OtherHouseActivity) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        var data = holder.getModel<MyHouseListBean.Data>()
        activity.doDelCmtyClick(data)
    }
}
