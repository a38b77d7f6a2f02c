/*
 * Wraps a nullable ArrayList of HomeLiveItem, so callers must handle null content.
 */
package com.elmemex.mvvm.entity

data class HomeLiveItemList(
    val content: ArrayList<HomeLiveItem>?,
)
