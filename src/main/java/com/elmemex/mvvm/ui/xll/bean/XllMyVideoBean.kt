/*
 * Gson-parsed response wrapping a video payload with a message and result flag.
 */
package com.elmemex.mvvm.ui.xll.bean

import com.google.gson.annotations.SerializedName

data class XllMyVideoBean(
    @SerializedName("data")
    val `data`: XllVideoBean?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("result")
    val result: Boolean
)
