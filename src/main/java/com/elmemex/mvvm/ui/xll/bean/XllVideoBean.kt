/*
 * Gson model of a video list page: content entries plus a total count, all nullable.
 */
package com.elmemex.mvvm.ui.xll.bean

import com.google.gson.annotations.SerializedName

data class XllVideoBean(
    @SerializedName("content")
    val content: List<Content>?,
    @SerializedName("total")
    val total: Int?
) {
    /**
     * One entry, holding its cover photo path and video path strings.
     */
    data class Content(
        @SerializedName("createTime")
        val createTime: String?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("photoPath")
        val photoPath: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("videoPath")
        val videoPath: String?
    )
}
