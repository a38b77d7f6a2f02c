/*
 * A batch of notice items with a more-pages flag and an optional count.
 */
package com.elmemex.mvvm.ui.xll.bean

data class XllNoticeRefreshBean(
    val more: Boolean,
    val data: List<XllNoticeBean.ListData.Content>,
    val count:Int? = null
)
