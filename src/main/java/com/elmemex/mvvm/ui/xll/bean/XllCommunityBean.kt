/*
 * Holds one community record parsed by Gson, with nullable server fields and a local checked flag
 * that defaults to false.
 */
package com.elmemex.mvvm.ui.xll.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson reads each annotated property by its JSON key, while checked has no key annotation.
 */
data class XllCommunityBean(
        @SerializedName("cityId")
        val cityId: String?,
        @SerializedName("cmtyid")
        val cmtyid: String?,
        @SerializedName("cmtyname")
        val cmtyname: String?,
        @SerializedName("communitytype")
        val communitytype: Int?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("isdefault")
        val isdefault: Int?,
        @SerializedName("userid")
        val userid: Int?,
        var checked: Boolean=false//是否被选中
)
