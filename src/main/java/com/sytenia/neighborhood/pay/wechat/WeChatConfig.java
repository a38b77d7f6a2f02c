/*
 * Holds the WeChat application id as a shared constant.
 */
package com.sytenia.neighborhood.pay.wechat;

public class WeChatConfig {
    public static final String APP_ID = "WECHAT_APP_ID_PLACEHOLDER";
}
