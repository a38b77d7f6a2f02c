/*
 * Generic API response wrapper whose defaults describe a successful result with no data.
 */
package com.elmemex.mvvm.entity

data class GalaxyApiResource<out T>(
    val data: T? = null,
    val errorcode: Int? = null,
    val message: String? = "",
    val result: Boolean = true
)
