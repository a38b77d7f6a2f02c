/*
 * Pairs an integer map type with the list of map entries it applies to.
 */
package com.elmemex.mvvm.ui.goodhouse.bean

data class HouseForMapPBean(
    val mapType: Int,
    val beanList: List<HouseForMapBean>
)
