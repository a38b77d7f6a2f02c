/*
 * Immutable record of one live entry; only liveType may be null, and every other field is required
 * at construction.
 */
package com.elmemex.mvvm.entity

data class LiveMainContentItem(val clickNum: Int, val createName: String, val endTime: String, val ispraise: Boolean, val liveId: Int, val liveStatus: Int, val liveType: LiveType?, val photo: String, val startTime: String, val title: String, val remark: String, val url: String)
