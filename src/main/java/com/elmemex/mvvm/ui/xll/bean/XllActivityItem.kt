package com.elmemex.mvvm.ui.xll.bean

import com.google.gson.annotations.SerializedName

/**
 * 活动项.
 */
data class XllActivityItem(
    @SerializedName("name") val name: String?,
    @SerializedName("id") val id: String,
)
