/*
 * Toggles a community header's expansion only when its sublist has rooms. Taps on a header with a
 * null or empty sublist do nothing.
 */
package com.elmemex.mvvm.ui.myhouse.ui

import com.drake.brv.BindingAdapter
import com.elmemex.mvvm.ui.myhouse.bean.MyHouseListBean

private object SublistExpandFastClick : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // 点击时折叠或展开
        val data=holder.getModel<MyHouseListBean.Data>()
        if(!data.itemSublist.isNullOrEmpty()){
            holder.expandOrCollapse()
        }
    }
}
