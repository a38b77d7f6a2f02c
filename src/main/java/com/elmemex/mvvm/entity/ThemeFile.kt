/*
 * Same five fields as ServiceEntrustItemThemeFile, all read-only, with no preview or parcel
 * support.
 */
package com.elmemex.mvvm.entity

data class ThemeFile(
    val id: Int,
    val otype: Int,
    val thumb_1: String,
    val thumb_2: String,
    val url: String
){

}
