package com.jalnelix.sdk.core;

import com.jalnelix.sdk.core.exception.CustomerThrowable;

/**
 * Last step of userLogin: passes the outcome on; a failed login leaves the SDK logged out.
 */
class LoginResultHandler implements JalnelixAPICallBack<String> {
    final JalnelixAPIManagerV2Impl owner;
    final JalnelixAPICallBack<String> callback;

    LoginResultHandler(JalnelixAPIManagerV2Impl owner, JalnelixAPICallBack<String> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(String result) {
        if (callback != null) {
            callback.onResponse(result);
        }
    }

    @Override
    public void onFailure(CustomerThrowable e) {
        owner.loggedIn = false;
        if (callback != null) {
            callback.onFailure(e);
        }
    }
}
