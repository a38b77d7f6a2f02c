/*
 * Turns any successful list-of-strings reply into the fixed result "success" for the wrapped
 * callback, and forwards failures unchanged.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;

import java.util.List;

class SuccessCallback implements JalnelixAPICallBack<List<String>> {
    final JalnelixAPIManagerAdapter outer;
    final JalnelixAPICallBack callback;

    SuccessCallback(JalnelixAPIManagerAdapter outer, JalnelixAPICallBack callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onResponse(List<String> strings) {
        // The list is never read, so an empty or null list still reports "success".
        callback.onResponse("success");
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
