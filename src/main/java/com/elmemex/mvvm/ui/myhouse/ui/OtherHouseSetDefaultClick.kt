/*
 * Hands the MyHouseListBean.Data bound to the clicked holder to
 * OtherHouseActivity.doSetDefaultClick. The position is ignored, so the bound model decides the
 * community.
 */
package com.elmemex.mvvm.ui.myhouse.ui

import com.drake.brv.BindingAdapter
import com.elmemex.mvvm.ui.myhouse.bean.MyHouseListBean

/**
 * 设置默认小区点击事件
 */
class OtherHouseSetDefaultClick(private var activity: OtherHouseActivity) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        var data = holder.getModel<MyHouseListBean.Data>()
        activity.doSetDefaultClick(data)
    }
}
