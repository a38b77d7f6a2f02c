/*
 * Binds one video row: Glide loads photoPath into iv_top with GlideUtil's rounding at 4, and a
 * non-null createTime fills tv_time.
 */
package com.elmemex.mvvm.ui.xll.adapter

import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.galvivik.xinghe.R
import com.elmemex.mvvm.ui.mycollection.util.GlideUtil
import com.elmemex.mvvm.ui.xll.bean.XllVideoBean

object VideoBindItem : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(p1: BindingAdapter.BindingViewHolder) {
        p1.getModel<XllVideoBean.Content>().run {
            Glide.with(p1.context).load(photoPath)
                .apply(GlideUtil.getRoundRe(p1.context, 4))
                .into(p1.findView<ImageView>(R.id.iv_top))
            // 取第 5 位到第一个空格之间的部分作为显示时间
            createTime?.let {
                // The end index is exclusive, so with the first space at index 10 the characters
                // at indices 5 through 9 are shown.
                p1.findView<TextView>(R.id.tv_time).text = it.subSequence(5, it.indexOf(' '))
            }
        }
    }
}
