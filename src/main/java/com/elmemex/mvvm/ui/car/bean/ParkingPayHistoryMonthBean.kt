/*
 * Gson-mapped month entry that holds a month number with begin and end time strings.
 */
package com.elmemex.mvvm.ui.car.bean

import com.google.gson.annotations.SerializedName

data class ParkingPayHistoryMonthBean(@SerializedName("begin_time") val beginTime: String?,
                                      @SerializedName("end_time") val endTime: String?,
                             @SerializedName("month") val month: Int) {
}
