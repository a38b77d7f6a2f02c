/*
 * Wraps a payload of any type together with a text string.
 */
package com.elmemex.mvvm.entity

data class SafeResponse<T> (
    val text: String,
    val data: T
) {

}
