/*
 * Same grid click handler as the plain variant; its first parameter, named onClick, is the clicked
 * view holder, whose videoPath, title and iv_top go to goPlayVideo.
 */
package com.elmemex.mvvm.ui.xll.adapter

import android.app.Activity
import android.view.View

import com.drake.brv.BindingAdapter
import com.galvivik.xinghe.R
import com.elmemex.mvvm.ui.xll.bean.XllVideoBean

class VideoGridPlayClickAlt(private val activity: Activity) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(onClick: BindingAdapter.BindingViewHolder, p2: Int) {
        goPlayVideo(activity, onClick.getModel<XllVideoBean.Content>().videoPath,
            onClick.getModel<XllVideoBean.Content>().title,
            onClick.findView<View>(R.id.iv_top))
    }

}
