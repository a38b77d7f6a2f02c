/*
 * Response body that carries only a single string in data.
 */
package com.elmemex.mvvm.entity

data class EmptyRes(
    val data: String,
)
