package com.elmemex.mvvm.ui.xll.bean

import com.google.gson.annotations.SerializedName

/**
 * 小乐冷共享空间预约状态
 */
data class XllSignStatusBean(
    @SerializedName("text")
    val text: String?,
    @SerializedName("val")
    val `val`: Int
)
