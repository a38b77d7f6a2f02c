package com.jalnelix.sdk.core;

import com.jalnelix.sdk.core.exception.CustomerThrowable;

/**
 * Result of one SDK call: onResponse with the payload on success, onFailure with the coded error
 * otherwise. Exactly one of them is called per request.
 */
public interface JalnelixAPICallBack<T> {
    void onResponse(T t);

    void onFailure(CustomerThrowable e);
}
