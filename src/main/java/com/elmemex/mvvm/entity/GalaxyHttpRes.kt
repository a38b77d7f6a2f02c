/*
 * Generic HTTP response wrapper whose success flag follows result alone and ignores code.
 */
package com.elmemex.mvvm.entity

data class GalaxyHttpRes<T>(val result: Boolean, val message: String? = "", val code: String? = "", val data: T?) {
    val isSuccessful: Boolean
        get() = result
}
