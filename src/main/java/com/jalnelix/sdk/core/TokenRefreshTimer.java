/*
 * Runs one shared timer that periodically checks the access token. startCheck first cancels any
 * earlier timer. It then sends ticks on the io scheduler to a TokenCheckObserver, which stores its
 * subscription in the static disposable that stopCheck disposes.
 */
package com.jalnelix.sdk.core;

import app.log.Logger2;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 使用 RxJava 2 定时器，每隔（有效期 - 2）秒检查 AccessToken 是否需要刷新。
 *
 * <p>用法：
 * <pre>
 * TokenRefreshTimer.getInstance().startCheck(expiresInSeconds);
 * </pre>
 */
public class TokenRefreshTimer {

    private static TokenRefreshTimer instance;
    static final String TAG = "ra";
    /**
     * Written by TokenCheckObserver when it subscribes. Being static, it tracks one timer at a
     * time.
     */
    static Disposable disposable;

    private TokenRefreshTimer() {}

    public static TokenRefreshTimer getInstance() {
        // Lazy creation; the lock is taken only while the instance is still unset.
        if (instance == null) {
            synchronized (TokenRefreshTimer.class) {
                if (instance == null) {
                    instance = new TokenRefreshTimer();
                }
            }
        }
        return instance;
    }

    public void stopCheck() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            Logger2.info(TAG, "====token 检查定时器取消======");
        }
    }

    public void startCheck(long expiresIn) {
        // Cancelling first keeps repeated startCheck calls from leaving several timers running.
        stopCheck();
        Logger2.info(TAG, "====token 检查定时器启动======");
        // The value expiresIn - 2 is both the first delay and the period, so an expiresIn of 7200
        // gives a tick every 7198 seconds.
        Observable.interval(expiresIn - 2, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new TokenCheckObserver(this));
    }
}
