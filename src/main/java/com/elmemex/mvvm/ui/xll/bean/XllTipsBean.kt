/*
 * Gson-mapped pair of id and name strings, both nullable.
 */
package com.elmemex.mvvm.ui.xll.bean

import com.google.gson.annotations.SerializedName

data class XllTipsBean(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
