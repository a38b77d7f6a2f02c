/*
 * Holds one complaint's details, read by Gson from the JSON keys named in each @SerializedName.
 * Every field is nullable, so absent keys leave null.
 */
package com.elmemex.mvvm.ui.myself.bean

import com.google.gson.annotations.SerializedName

data class ComplaintDetailBean(
    @SerializedName("complainCode")
    val complainCode: String?,
    @SerializedName("complainType")
    val complainType: String?,
    @SerializedName("createTime")
    val createTime: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("photoUrlList")
    val photoUrlList: List<String>?,
    @SerializedName("remark")
    val remark: String?
)
