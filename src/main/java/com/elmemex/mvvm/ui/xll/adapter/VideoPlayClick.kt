/*
 * List click handler: passes the stored activity plus the clicked row's videoPath, title and
 * iv_top view to goPlayVideo, ignoring the position.
 */
package com.elmemex.mvvm.ui.xll.adapter

import android.app.Activity
import android.view.View

import com.drake.brv.BindingAdapter
import com.galvivik.xinghe.R
import com.elmemex.mvvm.ui.xll.bean.XllVideoBean

class VideoPlayClick(private val activity: Activity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        goPlayVideo(activity, p1.getModel<XllVideoBean.Content>().videoPath,
            p1.getModel<XllVideoBean.Content>().title,
            p1.findView<View>(R.id.iv_top))
    }
}
