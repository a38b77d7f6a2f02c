package com.elmemex.mvvm.ui.xll.bean

/**
 * 活动分页结果.
 *
 * 复用 [XllActivityBean.Content] 作为元素类型。
 */
data class XllActivityRefreshBean(
    val more: Boolean,
    val data: List<XllActivityBean.Content>,
)
