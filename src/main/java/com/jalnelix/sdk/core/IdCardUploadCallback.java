/*
 * Bridges an OSS upload callback into an RxJava emitter: a failure becomes a 1011 error, and a
 * success emits the app URL.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.ResultInfo;

import app.log.Logger2;
import app.base.oss.callback.UploadCallback;

import io.reactivex.ObservableEmitter;

class IdCardUploadCallback extends UploadCallback {
    /**
     * This is a raw ObservableEmitter, so the emitted type is not checked at compile time.
     */
    final ObservableEmitter emitter;

    final String imagePath;

    final JalnelixAPIManagerV2Impl owner;

    IdCardUploadCallback(JalnelixAPIManagerV2Impl owner, ObservableEmitter emitter, String imagePath) {
        super();
        this.owner = owner;
        this.emitter = emitter;
        this.imagePath = imagePath;
    }

    @Override
    public void onFailure(ResultInfo info) {
        Logger2.debug("Jalnelix", "uploadFile:onFailure");
        // Nothing is emitted to a disposed emitter, so a cancelled subscriber receives nothing.
        if (!emitter.isDisposed()) {
            emitter.onError(new CustomerThrowable(1011, "图片上传失败"));
        }
    }

    @Override
    public void onSuccess(ResultInfo resultInfo) {
        Logger2.debug("Jalnelix", "upIDCardImage:onSucc");
        if (!emitter.isDisposed()) {
            // Emits the URL built from imagePath, not anything taken from resultInfo.
            emitter.onNext(JalnelixAPIManagerV2Impl.buildAppUrl(imagePath));
        }
    }
}
