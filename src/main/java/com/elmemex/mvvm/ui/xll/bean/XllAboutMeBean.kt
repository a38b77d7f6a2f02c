/*
 * Gson parses a JSON response into these nested classes: a result flag and a message at the top,
 * with a Data object beneath. Data holds a total count and a list of Content entries. Every string
 * field is nullable, so callers must null-check each one.
 */
package com.elmemex.mvvm.ui.xll.bean

import com.google.gson.annotations.SerializedName

/**
 * 关于我Bean
 */

data class XllAboutMeBean(
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("result")
    val result: Boolean
) {
    /**
     * total is a non-null Int, while content and each of its elements may be null, so a count can
     * arrive without a usable list.
     */
    data class Data(
        @SerializedName("content")
        val content: List<Content?>?,
        @SerializedName("total")
        val total: Int
    ) {
        /**
         * commentTime and photos stay raw strings, and nothing here parses or splits them.
         */
        data class Content(
            @SerializedName("avatar")
            val avatar: String?,
            @SerializedName("commentContent")
            val commentContent: String?,
            @SerializedName("commentTime")
            val commentTime: String?,
            @SerializedName("commentUserName")
            val commentUserName: String?,
            @SerializedName("commentUserPhone")
            val commentUserPhone: String?,
            @SerializedName("id")
            val id: String?,
            @SerializedName("newsTopicId")
            val newsTopicId: String?,
            @SerializedName("photoPath")
            val photoPath: String?,
            @SerializedName("photos")
            val photos: String?,

            @SerializedName("detailUrl")
            val detailUrl: String?,
            @SerializedName("title")
            val title: String?
        )
    }
}
