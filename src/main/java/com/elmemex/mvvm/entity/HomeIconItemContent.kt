/*
 * Holds a nullable, mutable ArrayList of home icon items as content.
 */
package com.elmemex.mvvm.entity

data class HomeIconItemContent(
    val content: ArrayList<HomeIconItemItem>?,
)
