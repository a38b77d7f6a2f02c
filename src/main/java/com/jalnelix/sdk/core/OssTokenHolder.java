/*
 * Receives the login reply after the data transformer has unwrapped it: the LoginInfo is stored in
 * the LoginInfoStore singleton and the caller gets the fixed string success, while errors pass
 * through unchanged.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.LoginInfoStore;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.LoginInfo;

/**
 * Reply of user/login/v1: keeps the login info (SIP account, MQTT broker, keys) and reports
 * success to the callback.
 */
class OssTokenHolder extends JalnelixAPIManagerV2Impl.TrackedObserver<LoginInfo> {
    final JalnelixAPIManagerV2Impl owner;
    final JalnelixAPICallBack<String> callback;

    OssTokenHolder(JalnelixAPIManagerV2Impl owner, JalnelixAPICallBack<String> callback) {
        owner.super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onNext(LoginInfo loginInfo) {
        super.onNext(loginInfo);
        // Storing before notifying lets the callback read the saved login info right away.
        LoginInfoStore.getInstance().saveLoginInfo(loginInfo);
        if (callback != null) {
            callback.onResponse("success");
        }
    }

    @Override
    public void onError(CustomerThrowable throwable) {
        super.onError(throwable);
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }
}
