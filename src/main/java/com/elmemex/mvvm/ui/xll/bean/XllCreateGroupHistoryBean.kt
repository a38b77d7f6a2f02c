/*
 * Models a paged server response: a nullable list of group entries and a total count, both read by
 * Gson.
 */
package com.elmemex.mvvm.ui.xll.bean

import com.google.gson.annotations.SerializedName

data class XllCreateGroupHistoryBean(
    @SerializedName("content")
    val content: List<Content>?,
    @SerializedName("total")
    val total: Int?
) {
    /**
     * Each entry describes one group with its club name, member count, photo path and remark, and
     * every field is nullable, so callers must check before use.
     */
    data class Content(
        @SerializedName("clubGroupId")
        val clubGroupId: Int?,
        @SerializedName("clubGroupName")
        val clubGroupName: String?,
        @SerializedName("clubName")
        val clubName: String?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("memberNum")
        val memberNum: Int?,
        @SerializedName("photoPath")
        val photoPath: String?,
        @SerializedName("remark")
        val remark: String?
    )
}
