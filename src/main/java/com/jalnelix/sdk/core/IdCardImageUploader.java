/*
 * Starts an ID card image upload each time the stream is subscribed. It asks the manager for an
 * OSS token and hands itself and the emitter to OssTokenUploadCallback. That callback uploads the
 * file at key and later emits data.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.modelv2.IDCardData;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 身份证图片上传器。
 * OSS token 获取成功后构造 objectKey 并发起图片上传，上传完成后构造完整图片 URL。
 * 调用方订阅后即可等待身份证解析结果。
 */
class IdCardImageUploader implements ObservableOnSubscribe<IDCardData> {

    final com.jalnelix.sdk.core.JalnelixAPIManagerV2Impl service;
    final String key;
    final IDCardData data;

    IdCardImageUploader(com.jalnelix.sdk.core.JalnelixAPIManagerV2Impl service, String key, IDCardData data) {
        this.data = data;
        this.service = service;
        this.key = key;
    }

    @Override
    public void subscribe(ObservableEmitter<IDCardData> emitter) throws Exception {
        // Each subscription makes a fresh token request and upload, so resubscribing repeats the
        // whole flow.
        service.fetchOssToken(new OssTokenUploadCallback(this, emitter), false);
    }
}
