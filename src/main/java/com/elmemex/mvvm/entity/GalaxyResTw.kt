package com.elmemex.mvvm.entity

/**
 * Success needs Status exactly true and Code "200"; a null Status fails.
 */
data class GalaxyResTw<T>(val Status: Boolean?, val Msg: String?, val Code: String?, val Data: T?){
    val isSuccessful: Boolean
        get() = Status == true && Code == "200"

    // Lower-case views for callers; JvmName avoids clashing with the getters of Data/Code.
    val data: T? @JvmName("data") get() = Data
    val code: String? @JvmName("code") get() = Code
    val msg: String? @JvmName("msg") get() = Msg
}
