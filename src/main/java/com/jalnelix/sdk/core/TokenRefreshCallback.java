/*
 * Handles the result of a background token refresh. Success is ignored, and failure is only logged
 * with its code under the timer's tag.
 */
package com.jalnelix.sdk.core;

import app.log.Logger2;
import com.jalnelix.sdk.core.exception.CustomerThrowable;

/**
 * token 刷新结果回调（静默刷新，成功结果无需处理）。
 */
class TokenRefreshCallback implements JalnelixAPICallBack<String> {

    final TokenCheckObserver owner;

    TokenRefreshCallback(TokenCheckObserver owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String s) {}

    @Override
    public void onFailure(CustomerThrowable throwable) {
        Logger2.error(TokenRefreshTimer.TAG, "refreshAccessToke error. code:" + throwable.getCode());
    }
}
