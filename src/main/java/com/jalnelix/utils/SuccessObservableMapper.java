/*
 * Observable form of the success check: a successful HttpResponse yields one "success" string and
 * then completes, while a failed response yields an ApiException with its message and code.
 */
package com.jalnelix.utils;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.core.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

class SuccessObservableMapper implements Function<HttpResponse, Observable<String>> {

    final Transformers.SuccessTransformer transformer;

    SuccessObservableMapper(Transformers.SuccessTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public Observable<String> apply(HttpResponse response) {
        if (response != null) {
            if(response.isSuccess()) {
                return Observable.just("success");
            } else {
                return Observable.error(new ApiException(response.getMsg(), response.getCode()));
            }
        } else {
            // A null response still produces an error stream rather than a null item, using a
            // fixed message and no code.
            return Observable.error(new ApiException("服务器返回error"));
        }
    }
}
