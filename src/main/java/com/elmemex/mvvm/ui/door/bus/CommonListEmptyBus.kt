package com.elmemex.mvvm.ui.door.bus

/*
 * 获取门禁列表，无数据则刷新收藏门禁列表
 */
data class CommonListEmptyBus(
    val isEmpty: Boolean = true
)
