/*
 * Gson maps a JSON object with keys id, thumb_1, thumb_2 and url onto these nullable strings.
 */
package com.elmemex.mvvm.ui.xll.bean

import com.google.gson.annotations.SerializedName

data class R2UploadImageBeanData(
    @SerializedName("id")
    val id: String?,
    @SerializedName("thumb_1")
    val thumb1: String?,
    @SerializedName("thumb_2")
    val thumb2: String?,
    @SerializedName("url")
    val url: String?
)
