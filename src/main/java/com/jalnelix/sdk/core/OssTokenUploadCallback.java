/*
 * Token step of the ID card upload. When a token arrives, it builds an object key in the ID card
 * directory. It then uploads the file at the uploader's key, passing an ImageUploadCallback that
 * carries the same key. On failure it forwards the error to the emitter if the emitter is not
 * disposed.
 */
package com.jalnelix.sdk.core;

import app.log.Logger2;
import app.base.oss.OssConfig;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.OssTokenData;

import io.reactivex.ObservableEmitter;

/**
 * OSS Token 获取回调。
 * 成功后构造 objectKey 并发起图片上传；失败则通知 emitter 错误。
 */
class OssTokenUploadCallback implements JalnelixAPICallBack<OssTokenData> {

    final IdCardImageUploader parent;
    final ObservableEmitter emitter;

    OssTokenUploadCallback(IdCardImageUploader parent, ObservableEmitter emitter) {
        this.parent = parent;
        this.emitter = emitter;
    }

    @Override
    public void onResponse(OssTokenData ossTokenData) {
        // The directory and generated name are joined as they are, with no separator added between
        // them.
        String objectKey = OssConfig.getInstance().getIdCardDir() + parent.service.buildImageObjectKey();
        // The same objectKey goes both to the upload and to the callback, which later turns it
        // into the image URL.
        OssService.getInstance().uploadImage(objectKey, parent.key, new ImageUploadCallback(this, objectKey));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        if (!emitter.isDisposed()) {
            Logger2.warn("Jalnelix", "OssToken 失败 : " + throwable.getMessage());
            emitter.onError(throwable);
        }
    }
}
