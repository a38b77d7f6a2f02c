/*
 * Binds a child comment row by building one line of text from a format string and coloring the
 * user-name parts with color_6e96cc. It then hands the model and the activity to
 * doXllNewsCommentImageRy for the image list.
 */
package com.elmemex.mvvm.ui.xll.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.mainactivity.WebViewActivity
import com.elmemex.mvvm.ui.xll.bean.XllNewsCommentBean

internal class XllNewsCommentChildOnBind(private val activity: WebViewActivity) : Function1<BindingViewHolder, Unit> {
    override fun invoke(holder: BindingViewHolder) {
        val data = holder.getModel<XllNewsCommentBean.Data>()
        /**
         *  有回复对象: commentUserName 回复 replyUserName:commentContent
         *  无回复对象: commentUserName:commentContent
         */
        val isReply = TextUtils.isEmpty(data.replyUserName)
        // isReply is true when replyUserName is null or empty, so that branch uses xll_comment1
        // with two arguments and the other uses xll_comment2 with three.
        val string = if (isReply) {
            holder.context.getString(
                R.string.xll_comment1, data.commentUserName, data.commentContent
            )
        } else {
            holder.context.getString(
                R.string.xll_comment2, data.commentUserName, data.replyUserName, data.commentContent
            )
        }
        val spannableStringBuilder = SpannableStringBuilder(string)
        val span = ForegroundColorSpan(ContextCompat.getColor(holder.context, R.color.color_6e96cc))
        if (isReply) {
            // The span runs from index 0 to the name length plus one, end exclusive; a 4-letter
            // name colors indices 0 to 4, and a null name colors only index 0.
            spannableStringBuilder.setSpan(span, 0, (data.commentUserName?.length ?: 0) + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            // A second span object is needed because setting the same object again would move it
            // rather than add another span.
            val colorSpan2 = ForegroundColorSpan(ContextCompat.getColor(holder.context, R.color.color_6e96cc))
            spannableStringBuilder.setSpan(span, 0, data.commentUserName?.length ?: 0, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // With names of 3 and 4 letters the spans cover 0–3 and 5–10 (ends exclusive); the
            // second start assumes two characters after the commenter name.
            spannableStringBuilder.setSpan(
                colorSpan2,
                2 + (data.commentUserName?.length ?: 0),
                2 + (data.commentUserName?.length ?: 0) + (data.replyUserName?.length ?: 0) + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        holder.findView<TextView>(R.id.tv_comment).text = spannableStringBuilder
        //图片
        holder.findView<RecyclerView>(R.id.ry_image).doXllNewsCommentImageRy(data, activity)
    }
}
