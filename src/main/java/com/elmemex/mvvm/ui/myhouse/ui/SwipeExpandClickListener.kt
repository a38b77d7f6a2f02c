/*
 * Opens the clicked row's swipe menu with animation; the row's root view must be a
 * SwipeMenuLayout, or the cast throws.
 */
package com.elmemex.mvvm.ui.myhouse.ui

import com.drake.brv.BindingAdapter
import com.sytenia.neighborhood.view.SwipeMenuLayout

private object SwipeExpandClickListener : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, view: Int) {
        (holder.itemView as SwipeMenuLayout).smoothExpand()
    }
}
