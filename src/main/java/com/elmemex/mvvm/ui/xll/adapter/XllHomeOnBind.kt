/*
 * Binds a home-grid row by copying the model's name into the text view and its src into the image
 * view.
 */
package com.elmemex.mvvm.ui.xll.adapter

import android.widget.ImageView
import android.widget.TextView
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.galvivik.xinghe.R
import com.elmemex.mvvm.ui.xll.bean.XllHomeBean

/**
 * description:星合楼主页
 */
internal object XllHomeOnBind : Function1<BindingViewHolder, Unit> {
    override fun invoke(holder: BindingViewHolder) {
        val data = holder.getModel<XllHomeBean>()
        holder.findView<TextView>(R.id.tv).apply {
            text = data.name
        }
        holder.findView<ImageView>(R.id.iv).apply {
            // src is set directly as a Drawable, so no image loading happens here.
            setImageDrawable(data.src) }
    }
}
