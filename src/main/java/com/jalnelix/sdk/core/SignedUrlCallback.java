/*
 * Continuation for a token request that, on response, downloads objectKey at full size through the
 * OssService singleton and adapts the bitmap to the original callback; on failure the error goes
 * straight to that callback.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.OssTokenData;

class SignedUrlCallback implements JalnelixAPICallBack<OssTokenData> {

    final JalnelixAPIManagerV2Impl engine;
    final String objectKey;
    final JalnelixAPICallBack callback;

    SignedUrlCallback(JalnelixAPIManagerV2Impl engine, String objectKey, JalnelixAPICallBack callback) {
        this.engine = engine;
        this.objectKey = objectKey;
        this.callback = callback;
    }

    @Override
    public void onResponse(OssTokenData ossTokenData) {
        OssService.getInstance().downloadImage(objectKey, new JalnelixAPIManagerV2Impl.BitmapCallbackAdapter(callback));
    }

    @Override
    public void onFailure(CustomerThrowable errorInfo) {
        callback.onFailure(errorInfo);
    }
}
