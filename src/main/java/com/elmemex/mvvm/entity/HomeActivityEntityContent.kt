/*
 * Wraps a nullable list of activities with an integer total.
 */
package com.elmemex.mvvm.entity

data class HomeActivityEntityContent(
    val content: List<HomeActivityEntity>?,
    val total: Int
)
