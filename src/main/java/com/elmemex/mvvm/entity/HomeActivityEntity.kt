/*
 * Immutable record of one home-page activity, with every date kept as a raw string and two
 * separate ThemeFile lists.
 */
package com.elmemex.mvvm.entity

data class HomeActivityEntity(
    val address: String,
    val content: String,
    val createtime: String,
    val enddate: String,
    val entrydate: String,
    val fileInfoList: List<ThemeFile>,
    val id: String,
    val needphone: Boolean,
    val number: Int,
    val startdate: String,
    val themeFile: List<ThemeFile>,
    val title: String
)
