/*
 * Click handler that opens the group child detail route, passing the clicked row's model as the
 * Parcelable extra named content.
 */
package com.elmemex.mvvm.ui.xll.adapter

import android.os.Parcelable
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.BindingAdapter
import kotlin.jvm.internal.Lambda

internal object XllGroupChildDetailOnClick : Lambda<Unit>(2), (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        ARouter.getInstance()
            .build("/xll/activity/groupchilddetail")
            .withParcelable("content", holder.getModel<Parcelable>()).navigation()


    }
}
