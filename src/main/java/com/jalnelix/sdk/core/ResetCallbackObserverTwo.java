/*
 * Watches the reset response. On any next value it sets the manager's ID card map to null and then
 * tells the callback "success"; errors are passed on as they are.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.core.exception.CustomerThrowable;

/**
 * 响应观察者：清除身份证信息缓存后通知调用方成功/失败。
 */
class ResetCallbackObserverTwo extends com.jalnelix.sdk.core.JalnelixAPIManagerV2Impl.TrackedObserver<Object> {

    final com.jalnelix.sdk.core.JalnelixAPIManagerV2Impl service;
    final JalnelixAPICallBack callback;

    ResetCallbackObserverTwo(com.jalnelix.sdk.core.JalnelixAPIManagerV2Impl service, JalnelixAPICallBack callback) {
        // The qualified super call ties this observer to the given manager, which the inner
        // TrackedObserver class requires.
        service.super();
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onError(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }

    @Override
    public void onNext(Object o) {
        // The cache is cleared before the callback runs, so a caller reacting to "success" already
        // sees an empty map.
        service.idCardInfoMap = null;
        callback.onResponse("success");
    }
}
