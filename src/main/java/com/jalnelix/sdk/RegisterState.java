package com.jalnelix.sdk;

/**
 * SIP account registration state.
 */
public enum RegisterState {
    none,
    registering,
    success,
    failer
}
