/*
 * Holds one door device record, which Gson fills by matching each JSON key in the annotations to a
 * constructor field. The key strings must match the server's spelling exactly, including
 * "deveceKey", or the field will not be filled. Only orgName and userId are declared nullable, and
 * userId alone can be reassigned after parsing.
 */
package com.elmemex.mvvm.ui.door.bean

import com.google.gson.annotations.SerializedName

/**
 * Has no body, so a data class gives it value equality and copy across all nineteen fields.
 */
data class DoorBean(
    @SerializedName("deviceType") val deviceType: Int,
    @SerializedName("devType") val devType: Int,
    @SerializedName("deviceBrand") val deviceBrand: Int,
    @SerializedName("deveceKey") val deveceKey: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("deviceMac") val deviceMac: String,
    @SerializedName("deviceName") val deviceName: String,
    @SerializedName("doorName") val doorName: String,
    @SerializedName("deviceSn") val deviceSn: String,
    @SerializedName("doorType") val doorType: Int,
    @SerializedName("eKey") val eKey: String,
    @SerializedName("id") val id: String,
    @SerializedName("openType") val openType: Int,
    @SerializedName("orgId") val orgId: Int,
    @SerializedName("orgName") val orgName: String?,
    @SerializedName("privilege") val privilege: String,
    @SerializedName("useCount") val useCount: Int,
    @SerializedName("verified") val verified: Int,
    @SerializedName("userId") var userId: String?
)
