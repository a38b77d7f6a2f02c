package com.elmemex.mvvm.ui.community.bus

import com.sytenia.neighborhood.model.neighbor.PropertyNearHelpInfo

/**
 * 刷新信息的事件
 */
data class RefreshRevisionInfoBus(
    val type:Int,
    val info:PropertyNearHelpInfo
    )
