/*
 * Gson model of a response with a result flag, message text and a nested Data record, each read by
 * its SerializedName key.
 */
package com.elmemex.mvvm.ui.myhouse.bean

import com.google.gson.annotations.SerializedName

data class SetRenterOrMemberBean(
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("result")
    val result: Boolean
) {
    /**
     * Every field is nullable, since Gson leaves a missing key's field null.
     */
    data class Data(
        @SerializedName("createby")
        val createby: String?,
        @SerializedName("createtime")
        val createtime: String?,
        @SerializedName("cusId")
        val cusId: String?,
        @SerializedName("cusName")
        val cusName: String?,
        @SerializedName("customerTypeEnum")
        val customerTypeEnum: CustomerTypeEnum?,
        @SerializedName("customerid")
        val customerid: Int?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("orgid")
        val orgid: Int?,
        @SerializedName("sex")
        val sex: String?,
        @SerializedName("topid")
        val topid: Int?,
        @SerializedName("updatetime")
        val updatetime: String?
    ) {
        /**
         * Pairs a display text with a number; the JSON key val is held as valX because val is a
         * Kotlin keyword.
         */
        data class CustomerTypeEnum(
            @SerializedName("text")
            val text: String?,
            @SerializedName("val")
            val valX: Int?
        )
    }
}
