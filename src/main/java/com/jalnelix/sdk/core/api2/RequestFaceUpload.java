package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.model.FaceUploadResult;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Defers delegate.addUserFace with image, operator and provider captured at construction.
 */
class RequestFaceUpload implements Function<Object, ObservableSource<HttpResponse<FaceUploadResult>>> {
    final ApiServiceImpl api;
    final String image;
    final String operator;
    final String provider;

    RequestFaceUpload(ApiServiceImpl api, String image, String operator, String provider) {
        this.api = api;
        this.image = image;
        this.operator = operator;
        this.provider = provider;
    }

    @Override
    public ObservableSource<HttpResponse<FaceUploadResult>> apply(Object t) throws Exception {
        // The fourth argument is always 1 and callers cannot change it. The upstream value is
        // ignored.
        return this.api.delegate.addUserFace(
                this.image,
                this.operator,
                this.provider,
                1
        );
    }
}
