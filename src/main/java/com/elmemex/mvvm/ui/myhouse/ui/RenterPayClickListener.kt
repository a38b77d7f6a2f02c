/*
 * Renter-pay click handler that stores the clicked row's layout position and member model on the
 * owner before calling doRenterPayClick, so the owner can use them while handling it.
 */
package com.elmemex.mvvm.ui.myhouse.ui

import com.drake.brv.BindingAdapter
import com.elmemex.mvvm.ui.myhouse.bean.MyHouseListBean

private class RenterPayClickListener(private val owner: OtherHouseActivity) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, view: Int) {
        owner.layoutPosition = holder.layoutPosition
        owner.mCustomer =
            holder.getModel<MyHouseListBean.Data.RoomInfo.AppCusMember>()
        owner.doRenterPayClick(holder.getModel())
    }
}
