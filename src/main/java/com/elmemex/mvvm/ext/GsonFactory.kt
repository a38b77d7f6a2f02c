/*
 * Holds one lazily built Gson and parses JSON into the caller's reified generic type through a
 * TypeToken.
 */
package com.elmemex.mvvm.ext

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GsonFactory {

    @PublishedApi
    internal val gson by lazy {
        Gson().newBuilder().create()
    }

    inline fun <reified T> getHttpRes(content: String): T {
        return gson.fromJson(content, object : TypeToken<T>() {}.type)
    }

}
