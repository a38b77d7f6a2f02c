/*
 * Handles the logout reply: success and error both drop the pending quit request from
 * requestsByTag, wipe the session and then forward the outcome to the optional callback.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.core.exception.CustomerThrowable;

/**
 * Reply of the logout request. The session is wiped whatever the server answers.
 */
class LogoutObserver extends JalnelixAPIManagerV2Impl.TrackedObserver<String> {
    final JalnelixAPIManagerV2Impl owner;
    final JalnelixAPICallBack<String> callback;

    LogoutObserver(JalnelixAPIManagerV2Impl owner, JalnelixAPICallBack<String> callback) {
        owner.super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onNext(String result) {
        // The tracked observer's own handling runs before the tag is removed and the session
        // wiped.
        super.onNext(result);
        owner.requestsByTag.remove("quit");
        owner.resetSession();
        // callback may be null; the session is reset either way.
        if (callback != null) {
            callback.onResponse(result);
        }
    }

    @Override
    public void onError(CustomerThrowable throwable) {
        super.onError(throwable);
        owner.requestsByTag.remove("quit");
        owner.resetSession();
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
