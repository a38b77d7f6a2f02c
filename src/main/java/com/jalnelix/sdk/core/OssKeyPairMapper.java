/*
 * Pairs the string returned by a finished OSS upload with the object key fixed at construction,
 * and logs the success. The Pair<String, String> result matches the input type FaceUploadMapper
 * takes.
 */
package com.jalnelix.sdk.core;

import android.util.Pair;

import app.log.Logger2;
import io.reactivex.functions.Function;

/**
 * OSS 上传完成后，构造 (上传结果, ossKey) 二元组供注册人脸调用。
 */
class OssKeyPairMapper implements Function<String, Pair<String, String>> {

    final FaceUploadFunction faceUploader;
    final String ossKey;

    OssKeyPairMapper(FaceUploadFunction faceUploader, String ossKey) {
        this.faceUploader = faceUploader;
        this.ossKey = ossKey;
    }

    @Override
    public Pair<String, String> apply(String objectUrl) throws Exception {
        Logger2.info("Jalnelix", "upload face image oss success ");
        // first holds the upload's result string; second holds this mapper's stored key.
        return new Pair<>(objectUrl, ossKey);
    }
}
