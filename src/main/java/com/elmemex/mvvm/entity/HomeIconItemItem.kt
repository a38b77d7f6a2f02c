/*
 * Pairs an Action with a UiItem for one home icon entry.
 */
package com.elmemex.mvvm.entity

data class HomeIconItemItem(
    val action: Action,
    val uiItem: UiItem,
)
