/*
 * Adapts a list-of-numbers callback to a single-number one; failures pass straight through.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;

import java.util.List;

/**
 * Reduces the contact number list to the first number, or "" when there is none.
 */
class ContactNumberCallback implements JalnelixAPICallBack<List<String>> {
    final JalnelixAPIManagerAdapter api;
    final JalnelixAPICallBack<String> callback;

    ContactNumberCallback(JalnelixAPIManagerAdapter api, JalnelixAPICallBack<String> callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onResponse(List<String> numbers) {
        // Numbers after the first are dropped, e.g. ["8001", "8002"] yields "8001"; null and an
        // empty list both yield "".
        callback.onResponse(numbers == null || numbers.isEmpty() ? "" : numbers.get(0));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
