/*
 * Gson model for a list of news items and a total; the list, its entries and every field may be
 * null, so readers must check each.
 */
package com.elmemex.mvvm.ui.xll.bean

import com.google.gson.annotations.SerializedName

data class XllNewsBean(
    @SerializedName("content")
    val content: List<Content?>?,
    @SerializedName("total")
    val total: Int?
) {
    /**
     * One news entry; counts and status are Int?, so an absent key stays null, not 0.
     */
    data class Content(
        @SerializedName("createBy")
        val createBy: String?,
        @SerializedName("createTime")
        val createTime: String?,
        @SerializedName("detailUrl")
        val detailUrl: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("likeCount")
        val likeCount: Int?,
        @SerializedName("photoPath")
        val photoPath: String?,
        @SerializedName("replyCount")
        val replyCount: Int?,
        @SerializedName("status")
        val status: Int?,
        @SerializedName("title")
        val title: String?
    )
}
