/*
 * Registration step of the face flow. It takes a pair of strings produced after the OSS upload and
 * swaps it for the face-registration request stream. Its output type is FaceUploadResult.
 */
package com.jalnelix.sdk.core;

import android.util.Pair;

import com.jalnelix.sdk.model.FaceUploadResult;
import com.jalnelix.utils.Transformers;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * OSS 上传成功后，调用接口注册人脸。
 */
class FaceUploadMapper implements Function<Pair<String, String>, ObservableSource<FaceUploadResult>> {

    final com.jalnelix.sdk.core.JalnelixAPIManagerV2Impl service;
    final String ossKey;

    FaceUploadMapper(com.jalnelix.sdk.core.JalnelixAPIManagerV2Impl service, String ossKey) {
        this.service = service;
        this.ossKey = ossKey;
    }

    @Override
    public ObservableSource<FaceUploadResult> apply(Pair<String, String> pair) throws Exception {
        // Both pair values, this mapper's own ossKey and the constant 1 go to addUserFace. The
        // Transformers scheduler step is applied first, then the data step.
        return service.apiService.getApi()
                .addUserFace(pair.first, pair.second, ossKey, 1)
                .compose(Transformers.schedulerTransformer())
                .compose(Transformers.dataTransformer());
    }
}
