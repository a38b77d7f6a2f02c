/*
 * Gson response with a nullable boolean result and type string.
 */
package com.elmemex.mvvm.ui.checkout.bean

import com.google.gson.annotations.SerializedName

data class NewWxPayRespBean(
    @SerializedName("res")
    val res: Boolean?,
    @SerializedName("type")
    val type: String?
)
