/*
 * Binds one club group row by filling its name, remark and rounded photo, then filling the nested
 * ry_child list with the group's clubList. The caller supplies the activity, which is passed on to
 * getXllGroupChildAdapter, and a decoration shared across rows.
 */
package com.elmemex.mvvm.ui.xll.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.galvivik.xinghe.R
import com.elmemex.mvvm.ui.mycollection.util.GlideUtil
import com.elmemex.mvvm.ui.xll.bean.XllClubBean
import com.elmemex.mvvm.ui.xll.weight.XllHomeDecoration
import kotlin.jvm.internal.Lambda

internal class XllGroupOnBind(private val activity: Activity, private val decoration: XllHomeDecoration) : Lambda<Unit>(1),
    ((BindingAdapter.BindingViewHolder) -> Unit) {
    override fun invoke(holder: BindingAdapter.BindingViewHolder): Unit = with(holder)
    {
        val data = getModel<XllClubBean>()

        findView<TextView>(R.id.tv_top_name).text = data.clubGroupName

        findView<TextView>(R.id.tv_top_content).text = data.remark

        Glide.with(context).load(data.photoPath)
            .apply(GlideUtil.getRoundRe(context, 8)).into(findView<ImageView>(R.id.iv_top))

        val view: RecyclerView = findView(R.id.ry_child)
        // A null or empty club list hides the nested list and returns before any adapter or
        // decoration is touched.
        if (data.clubList.isNullOrEmpty()) {
            view.visibility = View.GONE
            return
        }

        val setup = view.getXllGroupChildAdapter(activity)
        // Holders are recycled, so the decoration is removed before it is added again. Without
        // this step, each rebind would stack another copy of the same decoration.
        view.removeItemDecoration(decoration)
        view.addItemDecoration(decoration)
        view.adapter = setup
        setup.models = data.clubList
        // Visibility is set back here because a recycled holder may have been hidden by an earlier
        // group with no clubs.
        view.visibility = View.VISIBLE
    }
}
