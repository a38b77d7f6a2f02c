/*
 * Shared string constants: one key for push data and two values for the push info type.
 */
package com.jalnelix.config;

public class GlobalConfig {

    public static final String PUSH_DATA_KEY = "PUSH_DATA";
    public static final String PUSH_INFO_TYPE_NOTICE = "notice";
    public static final String PUSH_INFO_TYPE_AUTH_EXPIRES = "auth_expires";

}
