/*
 * Turns one HttpResponse into a Flowable for DataTransformer's flatMap. A successful response
 * becomes a one-item stream of its payload. A failed response becomes an error carrying an
 * ApiException with its message and code, and a null response becomes an ApiException with a fixed
 * message.
 */
package com.jalnelix.utils;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.core.exception.ApiException;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

class FlowableDataMapper implements Function {

    final Transformers.DataTransformer transformer;

    FlowableDataMapper(Transformers.DataTransformer transformer) {
        this.transformer = transformer;
    }

    public Flowable apply(HttpResponse response) {
        if (response != null) {
            if (response.isSuccess()) {
                return Transformers.justFlowable(response.getObject());
            } else {
                return Flowable.error(new ApiException(response.getMsg(), response.getCode()));
            }
        } else {
            return Flowable.error(new ApiException("服务器返回error"));
        }
    }

    /**
     * Untyped entry point for the Function interface; an input that is not an HttpResponse throws
     * ClassCastException here, which flatMap turns into an error.
     */
    @Override
    public Object apply(Object o) throws Exception {
        return apply((HttpResponse) o);
    }
}
