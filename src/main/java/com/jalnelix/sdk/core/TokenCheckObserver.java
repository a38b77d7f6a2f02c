/*
 * Receives each tick from TokenRefreshTimer. When a stored token exists but is no longer valid, it
 * gives a new TokenRefreshCallback to the SDK's API manager delegate through setCallback.
 */
package com.jalnelix.sdk.core;

import app.log.Logger2;
import com.jalnelix.sdk.TokenStore;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 定时器订阅者：到期时检查 token 是否有效，不有效则触发刷新。
 */
class TokenCheckObserver implements Observer<Long> {

    final TokenRefreshTimer timer;

    TokenCheckObserver(TokenRefreshTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Keeping the subscription in the timer's static field lets stopCheck cancel this timer
        // later.
        TokenRefreshTimer.disposable = d;
    }

    @Override
    public void onNext(Long aLong) {
        // A missing token skips the check altogether; only a present but invalid token leads to
        // the refresh callback.
        if (TokenStore.getInstance().getToken() != null && !TokenStore.getInstance().isTokenValid()) {
            ((JalnelixAPIManagerV2Delegate) JalnelixSDKManager.getJalnelixAPIManager()).setCallback(new TokenRefreshCallback(this));
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger2.error(e.toString());
    }

    @Override
    public void onComplete() {}
}
