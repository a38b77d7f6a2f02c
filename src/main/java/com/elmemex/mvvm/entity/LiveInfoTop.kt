/*
 * Holds a publish flag, text and an Int whose name needs backticks because val is a Kotlin
 * keyword.
 */
package com.elmemex.mvvm.entity

data class LiveInfoTop(
    /**
     * 是否发布
     */
    val publish: Boolean,
    val text: String,
    val `val`: Int
)
