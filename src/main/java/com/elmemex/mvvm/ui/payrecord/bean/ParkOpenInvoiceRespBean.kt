/*
 * Gson response with a token and two URLs, where the h5_url key maps to h5Url; all fields are
 * nullable.
 */
package com.elmemex.mvvm.ui.payrecord.bean

import com.google.gson.annotations.SerializedName

data class ParkOpenInvoiceRespBean(
    @SerializedName("token")
    val token: String?,
    @SerializedName("h5_url")
    val h5Url: String?,
    @SerializedName("url")
    val url: String?
)
