/*
 * One complaint row mapped by Gson. Compared with ComplaintDetailBean it lacks photoUrlList, and
 * id is a non-null Int.
 */
package com.elmemex.mvvm.ui.myself.bean

import com.google.gson.annotations.SerializedName

data class ComplaintListBean(
    @SerializedName("complainCode")
    val complainCode: String?,
    @SerializedName("complainType")
    val complainType: String?,
    @SerializedName("createTime")
    val createTime: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("remark")
    val remark: String?
)
