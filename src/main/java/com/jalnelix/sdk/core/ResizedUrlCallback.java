/*
 * Continuation for a token request: once it answers, a download of objectKey resized to width by
 * height starts through the OssService singleton, and its bitmap result is adapted back to the
 * original callback. A failed token request goes straight to that callback, and no download is
 * made.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.OssTokenData;

class ResizedUrlCallback implements JalnelixAPICallBack<OssTokenData> {

    final JalnelixAPIManagerV2Impl engine;
    final String objectKey;
    final int width;
    final int height;
    final JalnelixAPICallBack callback;

    ResizedUrlCallback(JalnelixAPIManagerV2Impl engine, String objectKey, int width,
                       int height, JalnelixAPICallBack callback) {
        this.engine = engine;
        this.objectKey = objectKey;
        this.width = width;
        this.height = height;
        this.callback = callback;
    }

    @Override
    public void onResponse(OssTokenData ossTokenData) {
        OssService.getInstance().downloadResizedImage(objectKey,
                width, height, new JalnelixAPIManagerV2Impl.BitmapCallbackAdapter(callback));
    }

    @Override
    public void onFailure(CustomerThrowable errorInfo) {
        callback.onFailure(errorInfo);
    }
}
