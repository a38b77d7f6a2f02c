/*
 * Binds a top-level comment row: avatar, formatted time, text, first sticker as a GIF, attached
 * images, and a nested list of child comments. The activity and callBack are forwarded to
 * getXllNewsCommentChildAdapter, so child rows can report replies together with this parent
 * comment.
 */
package com.elmemex.mvvm.ui.xll.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.mainactivity.WebViewActivity
import com.sytenia.neighborhood.utils.DateUtil
import com.sytenia.neighborhood.utils.StringUtil
import com.elmemex.mvvm.ui.xll.bean.XllNewsCommentBean

internal class XllNewsCommentOnBind(private val activity: WebViewActivity, private val callBack: XllNewsCommentOnClick?) :
    Function1<BindingViewHolder, Unit> {
    override fun invoke(holder: BindingViewHolder) {
        val data = holder.getModel<XllNewsCommentBean.Data>()
        // A null or blank avatar loads the default head drawable instead of the URL. The same
        // drawable is the placeholder while loading, and circleCrop makes the image round.
        Glide.with(holder.context).load(
            if (data.avatar.isNullOrBlank()) {
                R.drawable.icon_headimg_user60
            } else {
                data.avatar
            }
        )
            .placeholder(R.drawable.icon_headimg_user60).circleCrop().into(holder.findView<ImageView>(R.id.iv_head))
        // The value from timeStrToSecond is multiplied by 1000 before formatting, so 1700 becomes
        // 1700000.
        holder.findView<TextView>(R.id.tv_time).text =
            DateUtil.convertTimeToFormat(DateUtil.timeStrToSecond(data.commentTime) * 1000)
        holder.findView<TextView>(R.id.tv_content).apply {
            // Rows are recycled, so both branches set visibility; without VISIBLE here, a reused
            // row could stay hidden.
            if (data.commentContent.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = data.commentContent
            }
        }
        holder.findView<ImageView>(R.id.iv_reply_emotion).apply {
            if (data.stickers.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                // Only the first sticker is shown: its name goes through
                // StringUtil.getEmotionIdByName, and the result loads as a GIF.
                Glide.with(context)
                    .asGif()
                    .load(StringUtil.getEmotionIdByName(data.stickers[0].name))
                    .into(this)
            }
        }
        //图片
        holder.findView<RecyclerView>(R.id.ry_image).doXllNewsCommentImageRy(data, activity)
        //子级
        holder.findView<RecyclerView>(R.id.ry).run {
            if (data.childrenList.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                val list = data.childrenList
                visibility = View.VISIBLE
                // Each bind builds a new child adapter with this row's data as parent, then gives
                // it the children list as models.
                adapter = getXllNewsCommentChildAdapter(activity, data, callBack)
                (adapter as BindingAdapter).models = list
            }
        }
    }
}
