/*
 * Chains the login request onto the token step: a successful token reply starts the login call,
 * whose parsed reply an OssTokenHolder reports to resultHandler, while a failed token step stops
 * the chain and reports to callback.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.utils.Transformers;

/**
 * Second step of userLogin: once the access token is there, logs the user in (user/login/v1);
 * the login reply goes to the result handler.
 */
class LoginCallback implements JalnelixAPICallBack<String> {
    final JalnelixAPIManagerV2Impl owner;
    final JalnelixAPICallBack<String> resultHandler;
    final String nationCode;
    final String phone;
    final String code;
    final JalnelixAPICallBack<String> callback;

    LoginCallback(JalnelixAPIManagerV2Impl owner, JalnelixAPICallBack<String> resultHandler, String nationCode,
                  String phone, String code, JalnelixAPICallBack<String> callback) {
        this.owner = owner;
        this.resultHandler = resultHandler;
        this.nationCode = nationCode;
        this.phone = phone;
        this.code = code;
        this.callback = callback;
    }

    @Override
    public void onResponse(String token) {
        // The token itself is not read; the login call carries only nation code, phone and code.
        OssTokenHolder cb = new OssTokenHolder(owner, resultHandler);
        // A null code is sent as an empty string.
        owner.apiService.getApi().login(nationCode, phone, code == null ? "" : code)
                .compose(Transformers.schedulerTransformer())
                .compose(Transformers.dataTransformer())
                .subscribe(cb);
    }

    @Override
    public void onFailure(CustomerThrowable e) {
        // loggedIn is cleared before callback hears of the failure.
        owner.loggedIn = false;
        callback.onFailure(e);
    }
}
