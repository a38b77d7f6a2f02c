/*
 * When a comment row's reply control is clicked, passes its model to callBack.doReply, if callBack
 * is set.
 */
package com.elmemex.mvvm.ui.xll.adapter

import com.drake.brv.BindingAdapter.BindingViewHolder

internal class XllNewsCommentReplyClick(private val callBack: XllNewsCommentOnClick?) :
    Function2<BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingViewHolder, position: Int) {
        callBack?.doReply(holder.getModel())
    }
}
