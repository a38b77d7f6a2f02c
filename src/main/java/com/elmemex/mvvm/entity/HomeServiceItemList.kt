/*
 * Holds service items in a nullable list, so readers must handle null.
 */
package com.elmemex.mvvm.entity

data class HomeServiceItemList(
    /**
     * 内容
     */
    val content: ArrayList<HomeServiceItemItem>?
    )
