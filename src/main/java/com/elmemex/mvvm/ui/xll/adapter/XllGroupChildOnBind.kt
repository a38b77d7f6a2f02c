/*
 * Binds one club row inside a group's nested list by showing the club name, styling the join label
 * from the joined flag and loading the club photo through GlideUtil.getRoundRe.
 */
package com.elmemex.mvvm.ui.xll.adapter

import android.content.res.Resources
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.galvivik.xinghe.R
import com.elmemex.mvvm.ui.mycollection.util.GlideUtil
import com.elmemex.mvvm.ui.xll.bean.XllClubBean
import com.noober.background.drawable.DrawableCreator
import kotlin.jvm.internal.Lambda

internal object XllGroupChildOnBind : Lambda<Unit>(1), ((BindingAdapter.BindingViewHolder) -> Unit) {
    override fun invoke(holder: BindingAdapter.BindingViewHolder): Unit = with(holder)
    {
        val data = getModel<XllClubBean.Club>()

        findView<TextView>(R.id.tv_name).text = data.clubName

     findView<TextView>(R.id.tv_join).apply {
            // Joined clubs get the joined text, color_999999 text and a color_cccccc outline,
            // while other clubs use color_FA6B54 for both text and outline.
            text = if (data.joined) "已加入" else  "加入"
            setTextColor(ContextCompat.getColor(context, if (data.joined) R.color.color_999999 else R.color.color_FA6B54))
            // The outline is built in code with a 50dp corner radius and a 1dp stroke. Both sizes
            // are converted with the system display metrics, not the view's context.
            background = DrawableCreator.Builder()
                .setCornersRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, Resources.getSystem().displayMetrics))
                .setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics))
                .setStrokeColor(ContextCompat.getColor(context, if (data.joined) R.color.color_cccccc else R.color.color_FA6B54))
                .build()
        }
        Glide.with(context).load(data.photoPath)
            .apply(GlideUtil.getRoundRe(context, 8)).into(findView<ImageView>(R.id.iv_child))
    }
}
