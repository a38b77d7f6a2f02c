/*
 * One day of the month query, with the date and day-type ints mapped by Gson.
 */
package com.elmemex.mvvm.ui.xll.bean

import com.google.gson.annotations.SerializedName

/**
 * 共享空间：月份查询返回结果
 */
data class XllShareSpaceMonthBean(
    @SerializedName("date")
    val date: String?,
    @SerializedName("holidayRecess")
    val holidayRecess: Int,
    @SerializedName("weekend")
    val weekend: Int,
    @SerializedName("workday")
    val workday: Int
) {
    /**
     * These body properties are left out of equals, hashCode, toString and copy, so a copy resets
     * them to their defaults.
     */
    var day: Int = 0
    var select: Boolean = false
    var today: Boolean = false
    var enable: Boolean = true
}
