package com.elmemex.mvvm.ui.payrecord.bus

/**
 * @Description:物业缴费 数据刷新
 */
class RefreshPropertyBus
