package com.elmemex.mvvm.ui.door.bus

/**
 *    page：页码
 *    refreshCommonPage：是否刷新收藏页面
 */
data class RefreshFrgBus(
    val page: Int, val refreshCommonPage: Boolean = true
)
