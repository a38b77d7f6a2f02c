package com.elmemex.mvvm.ui.xll.adapter

import com.elmemex.mvvm.ui.xll.bean.XllNewsCommentBean

/**
 * Implementers must accept a null child, which is also the default when it is omitted.
 */
interface XllNewsCommentOnClick {

    /**
     * 回复
     * @param parent XllNewsCommentBean.Data
     * @param child XllNewsCommentBean.Data? 可为空
     */
    fun doReply(parent: XllNewsCommentBean.Data, child: XllNewsCommentBean.Data? = null)

}
