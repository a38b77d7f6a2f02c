/*
 * Gson response holding a nested url under data, on top of PropertyBaseBean's fields; data or url
 * may be null.
 */
package com.elmemex.mvvm.ui.payrecord.bean

import com.sytenia.neighborhood.model.property.PropertyBaseBean
import com.google.gson.annotations.SerializedName

data class GetInvoiceManagerUrlRespBean (
    @SerializedName("data")
    val data: Data?
):PropertyBaseBean(){
    data class Data(
        @SerializedName("url")
        val url: String?
    )
}
