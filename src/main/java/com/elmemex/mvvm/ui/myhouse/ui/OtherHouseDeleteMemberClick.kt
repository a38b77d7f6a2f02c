/*
 * Passes the AppCusMember model bound to the clicked holder to
 * OtherHouseActivity.doDeleteMemberClick. The position is ignored, so the bound model alone
 * selects the member.
 */
package com.elmemex.mvvm.ui.myhouse.ui

import com.drake.brv.BindingAdapter
import com.elmemex.mvvm.ui.myhouse.bean.MyHouseListBean

/**
 * 删除成员点击事件
 */
class OtherHouseDeleteMemberClick(private var activity: OtherHouseActivity) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        var data = holder.getModel<MyHouseListBean.Data.RoomInfo.AppCusMember>()
        activity.doDeleteMemberClick(data)
    }
}
