/*
 * Gson-mapped notice list response: the outer object pairs an unread count with a nested page
 * holding the notice items and their total.
 */
package com.elmemex.mvvm.ui.xll.bean

import com.google.gson.annotations.SerializedName

/**
 * 消息列表
 */
data class XllNoticeBean(
    @SerializedName("list")
    val list: ListData?,
    @SerializedName("unReadNo")
    val unReadNo: Int
) {
    data class ListData(
        @SerializedName("content")
        val content: List<Content>?,
        @SerializedName("total")
        val total: Int?
    ) {
        /**
         * One notice entry; readFlag is its only mutable field, so it can be updated in place
         * after parsing.
         */
        data class Content(
            @SerializedName("createTime")
            val createTime: String?,
            @SerializedName("id")
            val id: String?,
            @SerializedName("noticeContent")
            val noticeContent: String?,
            @SerializedName("readFlag")
            var readFlag: Int?,
            @SerializedName("title")
            val title: String?
        )
    }
}
