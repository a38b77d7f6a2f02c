/*
 * On a topic click, calls WebViewActivity.startByDoXllNews with the clicked model's id and
 * detailUrl and with the Activity supplied at construction.
 */
package com.elmemex.mvvm.ui.xll.adapter

import android.app.Activity
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.sytenia.neighborhood.mainactivity.WebViewActivity
import com.elmemex.mvvm.ui.xll.bean.XllNewsBean

internal class XllNewsTopicOnClick(private val activity: Activity) : Function2<BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingViewHolder, position: Int) {
        WebViewActivity.startByDoXllNews(
            holder.getModel<XllNewsBean.Content>().id, activity,
            holder.getModel<XllNewsBean.Content>().detailUrl
        )
    }
}
