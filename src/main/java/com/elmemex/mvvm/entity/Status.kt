/*
 * Holds a publish flag, a text and an integer named with the keyword val.
 */
package com.elmemex.mvvm.entity

data class Status(
    val publish: Boolean,
    val text: String,
    val `val`: Int
){
}
