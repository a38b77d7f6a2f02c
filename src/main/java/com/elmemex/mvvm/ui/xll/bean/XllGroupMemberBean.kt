/*
 * Models a paged list of group members parsed by Gson, where each member carries profile fields,
 * an admin flag and a nested list of labels.
 */
package com.elmemex.mvvm.ui.xll.bean

import com.google.gson.annotations.SerializedName

/**
 * Unlike the nullable content list, total is declared as a non-null Int.
 */
data class XllGroupMemberBean(
        @SerializedName("content")
        val content: List<Content>?,
        @SerializedName("total")
        val total: Int
) {
    /**
     * adminFlag is a nullable Boolean, so null stands for a missing or null value, not false.
     */
    data class Content(
            @SerializedName("labelList")
            val labelList: List<Label>?,
            @SerializedName("adminFlag")
            val adminFlag: Boolean?,
            @SerializedName("avatar")
            val avatar: String?,
            @SerializedName("id")
            val id: Int?,
            @SerializedName("joinRemark")
            val joinRemark: String?,
            @SerializedName("joinTime")
            val joinTime: String?,
            @SerializedName("nickName")
            val nickName: String?,
            @SerializedName("phone")
            val phone: String?
    ) {
        /**
         * A label has a string id and name, unlike the member's integer id.
         */
        data class Label(
                @SerializedName("id")
                val id: String?,
                @SerializedName("name")
                val name: String?
        )
    }
}
