/*
 * Models a news-comment response for Gson as nested data classes: a result flag and message wrap a
 * list of comments, and each comment can hold replies of the same type.
 */
package com.elmemex.mvvm.ui.xll.bean

import com.google.gson.annotations.SerializedName

data class XllNewsCommentBean(
    @SerializedName("data")
    val `data`: List<Data>?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("result")
    val result: Boolean
) {
    /**
     * Replies reuse this type through childrenList, so a comment tree can nest to any depth. That
     * key alone is capitalised ("ChildrenList"), and the JSON must match that case.
     */
    data class Data(
        @SerializedName("avatar")
        val avatar: String?,
        @SerializedName("ChildrenList")
        val childrenList: List<Data>?,
        @SerializedName("commentContent")
        val commentContent: String?,
        @SerializedName("commentPhotoList")
        val commentPhotoList: List<String>?,
        @SerializedName("commentTime")
        val commentTime: String?,
        @SerializedName("commentUserName")
        val commentUserName: String?,
        @SerializedName("commentUserPhone")
        val commentUserPhone: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("replyId")
        val replyId: String?,
        @SerializedName("replyUserName")
        val replyUserName: String?,
        @SerializedName("replyUserPhone")
        val replyUserPhone: String?,
        @SerializedName("stickers")
        val stickers: List<Sticker>?
    ) {
        /**
         * Each sticker carries only a name.
         */
        data class Sticker(
            @SerializedName("name")
            val name: String?
        )
    }
}
