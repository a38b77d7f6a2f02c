/*
 * One live item record: all times are raw strings, and the Int liveStatus sits beside a separate
 * Status field.
 */
package com.elmemex.mvvm.entity

data class HomeLiveItem(
    val clickNum: Int,
    val endTime: String,
    val liveId: Int,
    val liveStatus: Int,
    val liveType: LiveType,
    val publishTime:String,
    val startTime: String,
    val status: Status,
    val title: String,
    val photo: String,

    val url : String,
)
