/*
 * Models a JSON response listing a user's communities, each community's rooms and each room's
 * members, with Gson reading the keys named in SerializedName. Data and RoomInfo implement BRV's
 * ItemExpand and ItemHover, so a list can expand a community into its rooms and a room into its
 * members through getItemSublist. The expand, group-position and hover flags are mutable UI state
 * kept on the beans themselves. AppCusMember and Custype are Parcelable so they can travel in a
 * Bundle.
 */
package com.elmemex.mvvm.ui.myhouse.bean

import android.os.Parcelable
import com.drake.brv.item.ItemExpand
import com.drake.brv.item.ItemHover
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * data is nullable, so callers must handle a missing list alongside the result flag and message.
 */
data class MyHouseListBean(
    @SerializedName("data") val `data`: List<Data>?,
    @SerializedName("message") val message: String?,
    @SerializedName("result") val result: Boolean
) {
    data class Data(
        @SerializedName("cityId") val cityId: String?,
        @SerializedName("cmtyid") val cmtyid: String?,
        @SerializedName("cmtyname") val cmtyname: String?,
        @SerializedName("communitytype") val communitytype: Int?,
        @SerializedName("isdefault") val isdefault: Int?,
        @SerializedName("roomInfoList") val roomInfoList: List<RoomInfo>?,
        @SerializedName("userid") val userid: Int?,
        override var itemExpand: Boolean = false,
        override var itemGroupPosition: Int = 0,
        override var itemHover: Boolean = false
    ) : ItemExpand, ItemHover {
        /**
         * Expanding a community yields its rooms; a null roomInfoList gives BRV no children to
         * insert.
         */
        override fun getItemSublist(): List<Any?>? = roomInfoList

        data class RoomInfo private constructor(
            @SerializedName("appCusMember") val appCusMember: List<AppCusMember>?,
            @SerializedName("buidingid") val buidingid: String?,
            @SerializedName("buidingname") val buidingname: String?,
            @SerializedName("bunitid") val bunitid: String?,
            @SerializedName("bunitname") val bunitname: String?,
            @SerializedName("bunitnameDefault") val bunitnameDefault: String?,
            @SerializedName("custype") val custype: Custype?,
            @SerializedName("orgid") val orgid: String?,
            @SerializedName("orgname") val orgname: String?,
            @SerializedName("roomid") val roomid: String,
            @SerializedName("roomname") val roomname: String?,
            override var itemExpand: Boolean = false,
            override var itemGroupPosition: Int = 0,
            override var itemHover: Boolean = false
        ) : ItemExpand, ItemHover {
            /**
             * Declared in the body, so first takes no part in equals, hashCode or copy.
             */
            var first = false
            /**
             * Expanding a room yields its members; a null appCusMember list expands to nothing.
             */
            override fun getItemSublist(): List<Any?>? = appCusMember

            // A blank unit name or the placeholder "默认" is shown as empty
            val unitName get()= if (bunitname.isNullOrBlank()||bunitname=="默认"){
                ""
            }else bunitname

            @Parcelize
            data class AppCusMember private constructor(
                @SerializedName("customerId") var customerId: Int?,
                @SerializedName("customerText") var customerText: String?,
                @SerializedName("customertype") var customertype: Int?,
                @SerializedName("headimgurl") val headimgurl: String?,
                @SerializedName("id") val id: String,
                @SerializedName("name") val name: String?,
                @SerializedName("pay") var pay: Int,
                @SerializedName("phone") val phone: String?
            ) : Parcelable {
                /**
                 * Parcelize writes only primary-constructor properties, so these body fields
                 * return at their defaults after unparceling and are ignored by equals.
                 */
                var cusTypeVal: Int? = null
                var last = false
                var first = false
                @IgnoredOnParcel
                var roomId = ""
            }

            /**
             * The JSON key "val" is a Kotlin keyword, so it is mapped onto the property valX.
             */
            @Parcelize
            data class Custype(
                @SerializedName("text") val text: String?,
                @SerializedName("val") val valX: Int
            ) : Parcelable
        }
    }
}
