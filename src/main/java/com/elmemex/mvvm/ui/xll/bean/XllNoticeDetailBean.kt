/*
 * Gson-mapped single notice with title, body and creation time; unlike list items, id is parsed as
 * an Int.
 */
package com.elmemex.mvvm.ui.xll.bean

import com.google.gson.annotations.SerializedName

data class XllNoticeDetailBean(
    @SerializedName("createTime")
    val createTime: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("noticeContent")
    val noticeContent: String?,
    @SerializedName("title")
    val title: String?
)
