/*
 * Gson maps the current, info and total JSON keys; every field is nullable, so an absent key
 * yields null.
 */
package com.elmemex.mvvm.ui.payrecord.bean

import com.elmemex.mvvm.ui.car.bean.ParkingPayHistoryBean
import com.google.gson.annotations.SerializedName

data class CarPayRecordAllBean(
    @SerializedName("current")
    val current: Int?,
    @SerializedName("info")
    val info: List<ParkingPayHistoryBean>?,
    @SerializedName("total")
    val total: Int?
)
