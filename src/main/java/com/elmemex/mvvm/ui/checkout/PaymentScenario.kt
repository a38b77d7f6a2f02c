package com.elmemex.mvvm.ui.checkout

/**
 * 结算, 这里叫届时场景, 指从哪个页面进来的
 */
enum class PaymentScenario {
    PAY_PROPERTY_FEES, // 交物业费
    PAY_ADVANCE, // 提前缴费
    PAY_PARK_TEMP_STOP, // 临停缴费
    PAY_PARK_MONTH, //月租续费
    COUPON   //用券
}
