/*
 * Binds a news topic row by loading photoPath into the top image with GlideUtil.getRoundRe at 4.
 * It then writes the creator, the formatted time and the reply count into one text view.
 */
package com.elmemex.mvvm.ui.xll.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.utils.DateUtil
import com.elmemex.mvvm.ui.mycollection.util.GlideUtil
import com.elmemex.mvvm.ui.xll.bean.XllNewsBean

internal object XllNewsTopicOnBind : Function1<BindingViewHolder, Unit> {

    override fun invoke(holder: BindingViewHolder) {
        val data = holder.getModel<XllNewsBean.Content>()
        Glide.with(holder.context).load(data.photoPath)
            .apply(GlideUtil.getRoundRe(holder.context, 4)).into(holder.findView<ImageView>(R.id.iv_top))
        val view = holder.findView<TextView>(R.id.tv_content)
        // The parts are joined with two spaces, and the count gets the suffix 评论. If createBy is
        // null, toString gives the text null.
        view.text =
            data.createBy.toString() + "  " + DateUtil.convertTimeToFormat(
                DateUtil.timeStrToSecond(
                    data.createTime
                ) * 1000
            ) + "  " + data.replyCount + "评论"

    }
}
