/*
 * Maps a JSON reply through Gson's SerializedName keys into a nullable content list plus a total
 * count.
 */
package com.elmemex.mvvm.ui.xll.bean

import com.google.gson.annotations.SerializedName

data class XllReserveResList(
    @SerializedName("content")
    val content: List<Content>?,
    @SerializedName("total")
    val total: Int
) {
    /**
     * One entry, with two Int flags and four text fields that may be null when the JSON omits
     * them.
     */
    data class Content(
        @SerializedName("chargeFlag")
        val chargeFlag: Int,
        @SerializedName("id")
        val id: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("photoPath")
        val photoPath: String?,
        @SerializedName("remark")
        val remark: String?,
        @SerializedName("reserveFlag")
        val reserveFlag: Int
    )
}
