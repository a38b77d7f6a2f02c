package com.elmemex.mvvm.ui.xll.bean

import com.google.gson.annotations.SerializedName

/**
 * 社团项.
 */
data class XllClubItem(
    @SerializedName("clubName") val clubName: String?,
    @SerializedName("id") val id: String,
)
