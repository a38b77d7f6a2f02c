/*
 * Holds one shared int constant, 1001, named for a received SMS.
 */
package com.sytenia.neighborhood.myself.user.statics;

/**
 * 短信广播辅助类
 */

public class SmsStatic {
    public static final int SMS_RECEIVED = 1001;
}
