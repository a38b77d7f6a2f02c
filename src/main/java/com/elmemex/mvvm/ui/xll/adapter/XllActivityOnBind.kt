/*
 * Binds one activity row by reading the holder's XllActivityBean.Content model, writing its start
 * and end times into the time label and loading its photo.
 */
package com.elmemex.mvvm.ui.xll.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.utils.DateUtil
import com.elmemex.mvvm.ui.xll.bean.XllActivityBean
import kotlin.jvm.internal.Lambda

internal object XllActivityOnBind : Lambda<Unit>(1), ((BindingAdapter.BindingViewHolder) -> Unit) {
    override fun invoke(holder: BindingAdapter.BindingViewHolder): Unit = with(holder) {
        val data = getModel<XllActivityBean.Content>()

        // Both times go through DateUtil.fromat with the same two patterns and then fill the two
        // slots of the my_activity_time string.
        findView<TextView>(R.id.tv_time).text = context.getString(
            R.string.my_activity_time,
            DateUtil.fromat("MM/dd HH:mm", "yyyy-MM-dd HH:mm:ss", data.activityStartTime),
            DateUtil.fromat("MM/dd HH:mm", "yyyy-MM-dd HH:mm:ss", data.activityEndTime)
        )

        // A null or blank photoPath loads the empty-activity drawable directly, and the same
        // drawable also shows while loading and when the load fails.
        Glide.with(context).load(
            if (data.photoPath.isNullOrBlank()) R.drawable.ic_xll_activity_empty else data.photoPath
        ).placeholder(R.drawable.ic_xll_activity_empty).error(R.drawable.ic_xll_activity_empty).into(findView<ImageView>(R.id.iv_photo))

    }
}
