/*
 * Holds the fallback timeouts, in seconds, used when SDK-configured values are zero or negative.
 */
package com.jalnelix.sdk.core.api;

public class TimeoutDefaults {
    public static int connectTimeout = 30;
    public static int readTimeout = 30;
    public static int writeTimeout = 30;
}
