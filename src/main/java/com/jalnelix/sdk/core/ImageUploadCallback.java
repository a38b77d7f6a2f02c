/*
 * Final step of the ID card upload. It reports an OSS upload failure as error 1011. On success it
 * writes the app URL built from the object key into the shared IDCardData, caches that data in the
 * manager, then emits it.
 */
package com.jalnelix.sdk.core;

import app.log.Logger2;
import app.base.oss.callback.UploadCallback;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.ResultInfo;

/**
 * OSS 图片上传结果回调。
 * 成功后构造完整图片 URL，缓存识别结果，通知 emitter；失败则通知 1011 错误。
 */
class ImageUploadCallback extends UploadCallback {

    final OssTokenUploadCallback parent;
    final String imageKey;

    ImageUploadCallback(OssTokenUploadCallback parent, String imageKey) {
        this.parent = parent;
        this.imageKey = imageKey;
    }

    @Override
    public void onFailure(ResultInfo resultInfo) {
        Logger2.debug("Jalnelix", "uploadFile:onFailure");
        if (!parent.emitter.isDisposed()) {
            parent.emitter.onError(new CustomerThrowable(1011, "图片上传失败"));
        }
    }

    @Override
    public void onSuccess(ResultInfo resultInfo) {
        Logger2.debug("Jalnelix", "upIDCardImage:onSucc");
        // If the subscriber has gone, the URL write, the cache update and the emission are all
        // skipped.
        if (!parent.emitter.isDisposed()) {
            // The URL is built from imageKey, the same object key the upload used, so the stored
            // link points at the uploaded file.
            String url = JalnelixAPIManagerV2Impl.buildAppUrl(imageKey);
            parent.parent.data.setImageObjectKey(url);
            parent.parent.service.cacheIdCardResult(parent.parent.data);
            parent.emitter.onNext(parent.parent.data);
        }
    }
}
