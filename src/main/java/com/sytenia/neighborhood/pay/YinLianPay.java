package com.sytenia.neighborhood.pay;

/**
 * 银联支付
 */
public class YinLianPay {
}
