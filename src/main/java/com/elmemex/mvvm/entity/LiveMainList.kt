/*
 * Pairs a list of LiveMainContentItem entries with total, which is its own field and is not
 * derived from content.size.
 */
package com.elmemex.mvvm.entity

data class LiveMainList(val content: List<LiveMainContentItem>, val total: Int)
