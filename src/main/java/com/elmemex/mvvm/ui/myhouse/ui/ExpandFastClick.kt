/*
 * Toggles the clicked row between expanded and collapsed on every click, whatever its model holds.
 */
package com.elmemex.mvvm.ui.myhouse.ui

import com.drake.brv.BindingAdapter

private object ExpandFastClick : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // 点击时折叠或展开
        holder.expandOrCollapse()
    }
}
