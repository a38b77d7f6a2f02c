package com.elmemex.mvvm.ui.xll.bean

import com.sytenia.neighborhood.model.notic.PropertyNoticInfosBean
import com.google.gson.annotations.SerializedName

/**
 * 公告列表响应
 *
 * 结构:
 *   Content {
 *     list: List<PropertyNoticInfo>?   // 公告列表，可能为 null
 *     unReadNo: Int                    // 未读数量
 *   }
 */
data class XllAnnouncementBean(
    @SerializedName("list")
    val list: List<PropertyNoticInfosBean.PropertyNoticInfo>?,
    @SerializedName("unReadNo")
    val unReadNo: Int
)
