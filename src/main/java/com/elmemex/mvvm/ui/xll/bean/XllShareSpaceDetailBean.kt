/*
 * Gson-mapped detail response for one shared space: the outer class carries the space's flags,
 * service-time values, photo, owning org and rule text, and a nested list of charge rules holds
 * its price entries. Every outer field is nullable, so a key absent from the JSON leaves that
 * property null. A ChargeRule is later paired with a chosen date in
 * XllShareSpaceSelectTimeChargeBean.
 */
package com.elmemex.mvvm.ui.xll.bean

import com.google.gson.annotations.SerializedName

data class XllShareSpaceDetailBean(
    @SerializedName("chargeFlag")
    val chargeFlag: Int?,
    @SerializedName("chargeRuleList")
    val chargeRuleList: List<ChargeRule>?,
    @SerializedName("createBy")
    val createBy: String?,
    @SerializedName("createTime")
    val createTime: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("orderStatus")
    val orderStatus: Int?,
    @SerializedName("orderedVenue")
    val orderedVenue: String?,
    @SerializedName("orgId")
    val orgId: Int?,
    @SerializedName("orgName")
    val orgName: String?,
    @SerializedName("photoId")
    val photoId: Int?,
    @SerializedName("photoPath")
    val photoPath: String?,
    @SerializedName("remark")
    val remark: String?,
    @SerializedName("reserveFlag")
    val reserveFlag: Int?,
    @SerializedName("reserveLimit")
    val reserveLimit: Int?,
    @SerializedName("servTimeSpecial")
    val servTimeSpecial: String?,
    @SerializedName("servTimeHoliday")
    val servTimeHoliday: Int?,
    @SerializedName("servTimeWeekday")
    val servTimeWeekday: Int?,
    @SerializedName("servTimeWeekend")
    val servTimeWeekend: Int?,
    @SerializedName("srcManageRule")
    val srcManageRule: String?,
    @SerializedName("status")
    val status: Int?
) {
    /**
     * One price entry with its charge way and start and end time, with time and price kept as
     * strings. Only id and reserveId are non-null Int, which compile to JVM int, so a missing key
     * leaves them 0 rather than null.
     */
    data class ChargeRule(
        @SerializedName("chargeWay")
        val chargeWay: Int?,
        @SerializedName("endTime")
        val endTime: String?,
        @SerializedName("id")
        val id: Int,
        @SerializedName("price")
        val price: String?,
        @SerializedName("reserveId")
        val reserveId: Int,
        @SerializedName("startTime")
        val startTime: String?
    )
}
