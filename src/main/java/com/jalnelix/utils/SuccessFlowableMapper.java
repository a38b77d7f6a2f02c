/*
 * Reduces an HttpResponse to a pass-or-fail signal for SuccessTransformer. A success emits the
 * fixed string "success" and never reads the payload, while a failed response emits an
 * ApiException with its message and code.
 */
package com.jalnelix.utils;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.core.exception.ApiException;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

class SuccessFlowableMapper implements Function<HttpResponse, Flowable<String>> {

    final Transformers.SuccessTransformer transformer;

    SuccessFlowableMapper(Transformers.SuccessTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public Flowable<String> apply(HttpResponse response) {
        if (response != null) {
            if (response.isSuccess()) {
                return Flowable.just("success");
            } else {
                return Flowable.error(new ApiException(response.getMsg(), response.getCode()));
            }
        } else {
            // A null response gets an ApiException that has only a fixed message and no code.
            return Flowable.error(new ApiException("服务器返回error"));
        }
    }
}
