/*
 * A Gson-mapped entry with id, name and deleteFlag, all nullable; deleteFlag is kept as a string.
 */
package com.elmemex.mvvm.ui.myself.bean

import com.google.gson.annotations.SerializedName

data class ComplaintTreeBean(
    @SerializedName("deleteFlag")
    val deleteFlag: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?
)
