package com.elmemex.mvvm.ui.goodhouse.bean

/**
 * 地图上显示的 marker用的
 */
data class HouseForMapMarkerBean(
    // 名字
    val name: String,
    val cityId: String,
    val cityName: String,
    // 地图级别
    val mapType: String,
    // 楼盘的数目
    val num: Int,
    // 均价
    val avgPrice: String,
    val houseType: Int
)
