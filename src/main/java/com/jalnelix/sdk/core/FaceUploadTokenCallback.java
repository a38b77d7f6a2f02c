/*
 * Handles the OSS token result for a face image upload. On success it builds an object key under
 * the configured face directory. It then starts the file upload through the owner of
 * faceUploader's function, passing that function's image path and the same emitter. On failure it
 * forwards the error to the emitter if the emitter is still live.
 */
package com.jalnelix.sdk.core;

import app.log.Logger2;
import app.base.oss.OssConfig;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.OssTokenData;

import io.reactivex.ObservableEmitter;

/**
 * OssToken 获取回调。获取成功后构造 objectKey 并上传人脸图片。
 */
class FaceUploadTokenCallback implements JalnelixAPICallBack<OssTokenData> {

    final ImageUploadSubscribe faceUploader;
    final ObservableEmitter emitter;

    FaceUploadTokenCallback(ImageUploadSubscribe faceUploader, ObservableEmitter emitter) {
        this.faceUploader = faceUploader;
        this.emitter = emitter;
    }

    @Override
    public void onResponse(OssTokenData ossTokenData) {
        Logger2.info("Jalnelix", "upload face image getToken ");
        String baseUrl = OssConfig.getInstance().getFaceDir();
        // Ensures exactly one slash joins the directory and the generated name: "faces" becomes
        // "faces/", while "faces/" is left unchanged.
        if (!baseUrl.endsWith("/")) baseUrl += "/";
        String ossKey = baseUrl + faceUploader.function.owner.buildImageObjectKey();
        Logger2.info("Jalnelix", "upload face image ossKey " + ossKey);
        // Nothing is emitted here; the emitter goes to uploadImageFile, so the subscriber hears
        // the upload's outcome through that call.
        faceUploader.function.owner.uploadImageFile(ossKey, faceUploader.function.imagePath, emitter);
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        // A disposed emitter means the subscriber is gone, so the error is dropped instead of
        // delivered.
        if (!emitter.isDisposed()) {
            Logger2.warn("Jalnelix", "OssToken 失败 : " + throwable.getMessage());
            emitter.onError(throwable);
        }
    }
}
