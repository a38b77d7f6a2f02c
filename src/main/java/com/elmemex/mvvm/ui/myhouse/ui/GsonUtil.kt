/*
 * Turns any object into JSON text through one shared Gson instance.
 */
package com.elmemex.mvvm.ui.myhouse.ui

import com.google.gson.Gson

object GsonUtil {
    private val gson = Gson()

    fun parseObjectToJson(any: Any?): String = gson.toJson(any)
}
