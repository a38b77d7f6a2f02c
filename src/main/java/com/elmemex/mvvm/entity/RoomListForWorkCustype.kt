/*
 * Pairs a text label with an Int in `val`, which needs backticks because val is a Kotlin keyword.
 */
package com.elmemex.mvvm.entity

data class RoomListForWorkCustype(
    val text: String,
    val `val`: Int
)
