package com.sytenia.neighborhood.pay;

/**
 * 支付方式
 */
public enum PayWay {
    /**
     * 支付宝支付
     */
    ZHI_FU_BAO,
    /**
     * 微信支付
     */
    WEI_XIN,
    /**
     * 银联支付
     */
    YIN_LIAN,
    /**
     * 钱包
     */
    QIAN_BAO,

    /**
     * Neither getPayWays nor CardListAdapter's switch handles this value.
     */
    COUPON,
}
