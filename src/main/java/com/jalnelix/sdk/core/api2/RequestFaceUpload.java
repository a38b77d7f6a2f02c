/*
 * Returns an observable of FaceUploadResult for a face image. Because the captured values never
 * change, every apply call repeats the identical request.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.model.FaceUploadResult;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Defers delegate.addUserFace with image, operator, provider and id captured at construction.
 */
class RequestFaceUpload implements Function<Object, ObservableSource<HttpResponse<FaceUploadResult>>> {
    final ApiServiceImpl api;
    final String image;
    final String operator;
    final String provider;
    /**
     * Stored as given; zero or negative values are not rejected here.
     */
    final int id;

    RequestFaceUpload(ApiServiceImpl api, String image, String operator, String provider, int id) {
        this.api = api;
        this.image = image;
        this.operator = operator;
        this.provider = provider;
        this.id = id;
    }

    @Override
    public ObservableSource<HttpResponse<FaceUploadResult>> apply(Object t) throws Exception {
        // The int id goes last, after the three strings, and the image travels as a String rather
        // than a request body.
        return this.api.delegate.addUserFace(
                this.image,
                this.operator,
                this.provider,
                this.id
        );
    }
}
