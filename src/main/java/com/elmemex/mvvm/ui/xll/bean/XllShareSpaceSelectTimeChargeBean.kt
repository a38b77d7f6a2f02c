package com.elmemex.mvvm.ui.xll.bean

/**
 * 共享空间：选中日期及其收费标准
 */
data class XllShareSpaceSelectTimeChargeBean(
    val date: String,
    val chargeRule: XllShareSpaceDetailBean.ChargeRule
)
