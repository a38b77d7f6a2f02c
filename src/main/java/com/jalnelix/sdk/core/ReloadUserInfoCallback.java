/*
 * Callback for a user-info reload: a success starts the phone service, while a failure only logs,
 * so no service starts.
 */
package com.jalnelix.sdk.core;

import app.log.Logger2;

import com.jalnelix.sdk.core.exception.CustomerThrowable;

class ReloadUserInfoCallback implements JalnelixAPICallBack<String> {
    final JalnelixAPIManagerV2Impl owner;

    ReloadUserInfoCallback(JalnelixAPIManagerV2Impl owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {
        Logger2.debug("Jalnelix", "reload user info success");
        // The response string itself is ignored; only the fact of success triggers the start.
        owner.startPhoneService();
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        Logger2.debug("Jalnelix", "reload user info failure");
        Logger2.error("---------startServiceByUser----------error.");
    }
}
