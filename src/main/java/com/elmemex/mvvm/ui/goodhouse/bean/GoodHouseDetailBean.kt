/*
 * Holds one house's detail as Gson parses it, and each @SerializedName maps a JSON key onto the
 * property of the same name. Every property is nullable, so an absent key leaves null instead of
 * failing the parse. Readers must null-check each field, including the entries of labelList, whose
 * element type is String?. The image record sits in the nested PhotoInfo.
 */
package com.elmemex.mvvm.ui.goodhouse.bean

import com.google.gson.annotations.SerializedName

data class GoodHouseDetailBean(
    @SerializedName("address")
    val address: String?,
    @SerializedName("avgPrice")
    val avgPrice: String?,
    @SerializedName("buildArea")
    val buildArea: String?,
    @SerializedName("cityId")
    val cityId: String?,
    @SerializedName("cityName")
    val cityName: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("houseId")
    val houseId: String?,
    @SerializedName("houseType")
    val houseType: Int?,
    @SerializedName("labelList")
    val labelList: List<String?>?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("photoId")
    val photoId: Int?,
    @SerializedName("photoInfo")
    val photoInfo: PhotoInfo?,
    @SerializedName("sellStatus")
    val sellStatus: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("latitudeLongitude")
    val latitudeLongitude: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("referenceArea")
    val referenceArea: String?,
    @SerializedName("rent")
    val rent: Boolean?,
    @SerializedName("sell")
    val sell: Boolean?,
) {
    /**
     * Describes one stored image file. As in the outer class, each field is nullable, and the
     * whole object is null when photoInfo is absent from the JSON.
     */
    data class PhotoInfo(
        @SerializedName("commitserver")
        val commitserver: String?,
        @SerializedName("createtime")
        val createtime: String?,
        @SerializedName("fid")
        val fid: Int?,
        @SerializedName("fname")
        val fname: String?,
        @SerializedName("fpath")
        val fpath: String?,
        @SerializedName("fserverid")
        val fserverid: String?,
        @SerializedName("fsize")
        val fsize: Int?,
        @SerializedName("fstyle")
        val fstyle: Int?,
        @SerializedName("ftype")
        val ftype: String?,
        @SerializedName("fullpath")
        val fullpath: String?
    )
}
