package com.elmemex.mvvm.ui.xll.bean

import com.sytenia.neighborhood.model.notic.PropertyNoticInfosBean

/** 公告分页结果. */
data class XllAnnouncementRefreshBean(
    val more: Boolean,
    val data: List<PropertyNoticInfosBean.PropertyNoticInfo>,
    val count: Int? = null,
)
