package com.elmemex.mvvm.ui.xll.bean

import com.google.gson.annotations.SerializedName

/**
 * A club the user may name as organiser of a new activity (club/getClubOptionList).
 */
data class XllCreateActivityGroupData(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
)
