/*
 * On a child comment click, passes the parent comment and the clicked child's model to
 * callBack.doReply, and does nothing when callBack is null.
 */
package com.elmemex.mvvm.ui.xll.adapter

import com.drake.brv.BindingAdapter.BindingViewHolder
import com.elmemex.mvvm.ui.xll.bean.XllNewsCommentBean

internal class XllNewsCommentChildOnClick(
    private val callBack: XllNewsCommentOnClick?,
    private val parent: XllNewsCommentBean.Data
) :
    Function2<BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingViewHolder, position: Int) {
        callBack?.doReply(parent, holder.getModel())
    }
}
