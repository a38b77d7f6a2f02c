/*
 * Runnable that, when run, passes the bitmap held in an OssResult to the callback's onResponse;
 * the callback is raw-typed, so nothing checks at compile time that it expects a Bitmap.
 */
package com.jalnelix.sdk.core;

import app.base.oss.OssResult;

/**
 * Delivers a downloaded image on the main thread.
 */
class BitmapSuccessRunnable implements Runnable {
    final JalnelixAPIManagerV2Impl.BitmapCallbackAdapter adapter;
    final JalnelixAPICallBack callback;
    final OssResult result;

    BitmapSuccessRunnable(JalnelixAPIManagerV2Impl.BitmapCallbackAdapter adapter, JalnelixAPICallBack callback, OssResult result) {
        this.adapter = adapter;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onResponse(result.getBitmap());
    }
}
