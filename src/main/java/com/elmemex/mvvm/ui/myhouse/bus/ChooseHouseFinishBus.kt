package com.elmemex.mvvm.ui.myhouse.bus

/**
 * 选房结束的回调
 */
class ChooseHouseFinishBus
