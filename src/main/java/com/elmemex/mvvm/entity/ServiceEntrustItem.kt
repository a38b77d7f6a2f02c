/*
 * Holds one entry's content, poster details, attached files and praise state; only ispraise and
 * praisecount are mutable.
 */
package com.elmemex.mvvm.entity

data class ServiceEntrustItem(
    val content: String,
    val createtime: String,
    val entrustId: Int,
    val headimgurl: String,
    var ispraise: Boolean,
    val nickname: String,
    var praisecount: Int,
    val stickFlag: Int,
    val themeFile: List<ServiceEntrustItemThemeFile>,
    val top: Int
)
