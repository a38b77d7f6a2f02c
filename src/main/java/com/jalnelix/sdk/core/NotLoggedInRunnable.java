/*
 * Deferred failure report: each run calls the callback's onFailure with code 1019 and the
 * not-logged-in message, and returns no value.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.core.exception.CustomerThrowable;

class NotLoggedInRunnable implements Runnable {
    final JalnelixAPIManagerV2Impl owner;

    final JalnelixAPICallBack callback;

    NotLoggedInRunnable(JalnelixAPIManagerV2Impl owner, JalnelixAPICallBack callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFailure(new CustomerThrowable(1019, "SDK未登陆"));
    }
}
