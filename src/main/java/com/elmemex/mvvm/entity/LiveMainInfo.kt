/*
 * Immutable record of one live item which, unlike LiveMainContentItem, requires a non-null
 * liveType and also carries a LiveInfoTop.
 */
package com.elmemex.mvvm.entity

data class LiveMainInfo(val clickNum: Int, val endTime: String,
                        val liveId: Int, val liveType: LiveType, val photo: String,
                        val startTime: String, val title: String, val top: LiveInfoTop, val url: String)
