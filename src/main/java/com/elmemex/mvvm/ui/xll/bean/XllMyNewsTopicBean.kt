/*
 * Gson-parsed response wrapping a news payload with a message and result flag.
 */
package com.elmemex.mvvm.ui.xll.bean

import com.google.gson.annotations.SerializedName

data class XllMyNewsTopicBean(
    @SerializedName("data")
    val data: XllNewsBean?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("result")
    val result: Boolean
)
