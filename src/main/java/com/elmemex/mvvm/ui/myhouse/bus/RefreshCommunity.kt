package com.elmemex.mvvm.ui.myhouse.bus

/**
 * 刷新社区的回调
 */
class RefreshCommunity
