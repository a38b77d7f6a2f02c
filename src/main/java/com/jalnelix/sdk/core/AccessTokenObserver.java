/*
 * Handles the outcome of the token request. Both success and error first run the TrackedObserver
 * behaviour, then drop the getAccessToken entry from the owner's requestsByTag so the finished
 * request is no longer tracked, then report to the callback.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.TokenStore;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.TokenInfoData;

/**
 * Reply of open-auth/token/get/v1: stores the token and hands its value to the next step.
 */
class AccessTokenObserver extends JalnelixAPIManagerV2Impl.TrackedObserver<TokenInfoData> {
    final JalnelixAPIManagerV2Impl owner;
    final JalnelixAPICallBack<String> callback;

    AccessTokenObserver(JalnelixAPIManagerV2Impl owner, JalnelixAPICallBack<String> callback) {
        // owner.super() binds this object to the owner instance, which Java requires because
        // TrackedObserver is an inner class of JalnelixAPIManagerV2Impl.
        owner.super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onNext(TokenInfoData token) {
        super.onNext(token);
        owner.requestsByTag.remove("getAccessToken");
        // The token is saved before the callback runs, so code inside onResponse that reads
        // TokenStore sees the new token.
        TokenStore.getInstance().saveToken(token);
        callback.onResponse(token.getToken());
    }

    @Override
    public void onError(CustomerThrowable throwable) {
        super.onError(throwable);
        owner.requestsByTag.remove("getAccessToken");
        callback.onFailure(throwable);
    }
}
