package com.elmemex.mvvm.ui.myhouse.bus

/**
 * 绑定房产完成回调总线
 */
class BindHouseFinishBus
