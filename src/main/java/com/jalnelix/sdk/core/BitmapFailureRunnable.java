package com.jalnelix.sdk.core;

import app.base.oss.OssResult;

import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.utils.Utils;

/**
 * Delivers a failed image download on the main thread (code 1010 unless the result has a numeric one).
 */
class BitmapFailureRunnable implements Runnable {
    final JalnelixAPIManagerV2Impl.BitmapCallbackAdapter adapter;
    final JalnelixAPICallBack callback;
    final OssResult result;

    BitmapFailureRunnable(JalnelixAPIManagerV2Impl.BitmapCallbackAdapter adapter, JalnelixAPICallBack callback, OssResult result) {
        this.adapter = adapter;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onFailure(new CustomerThrowable(Utils.asInt(result.getCode(), 1010), result.getMessage()));
    }
}
