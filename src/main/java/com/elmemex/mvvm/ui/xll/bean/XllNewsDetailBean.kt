/*
 * Gson maps a news-detail response by its @SerializedName keys. The response is a result flag and
 * a message around an optional Data payload, which holds the article body, counters and publish
 * details plus nested department and photo lists. Every field except result, isFavourite and
 * isLike is nullable, so callers must handle keys missing from the JSON.
 */
package com.elmemex.mvvm.ui.xll.bean

import com.google.gson.annotations.SerializedName

data class XllNewsDetailBean(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("result")
    val result: Boolean
) {
    data class Data(
        @SerializedName("content")
        val content: String?,
        @SerializedName("createTime")
        val createTime: String?,
        @SerializedName("deptList")
        val deptList: List<Dept>?,
        @SerializedName("favouriteCount")
        val favouriteCount: String?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("isFavourite")
        val isFavourite: Int,
        @SerializedName("isLike")
        val isLike: Int,
        @SerializedName("likeCount")
        val likeCount: String?,
        @SerializedName("photoId")
        val photoId: Int?,
        @SerializedName("photoList")
        val photoList: List<Photo>?,
        @SerializedName("photoPath")
        val photoPath: String?,
        @SerializedName("publishTime")
        val publishTime: String?,
        @SerializedName("readCount")
        val readCount: Int?,
        @SerializedName("replyCount")
        val replyCount: Int?,
        @SerializedName("status")
        val status: Int?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("userName")
        val userName: String?
    ) {
        data class Dept(
            @SerializedName("deptId")
            val deptId: Int?,
            @SerializedName("deptName")
            val deptName: String?
        )

        data class Photo(
            @SerializedName("id")
            val id: Int?,
            @SerializedName("name")
            val name: String?
        )
    }
}
