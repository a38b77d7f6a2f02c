/*
 * Converts one HttpResponse that holds a PageResult into a Flowable of the PageList built by
 * toPageList. PageListTransformer applies it inside flatMap, and every other outcome becomes an
 * ApiException error.
 */
package com.jalnelix.utils;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.core.exception.ApiException;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

class PageListFlowableMapper implements Function {

    final Transformers.PageListTransformer transformer;

    PageListFlowableMapper(Transformers.PageListTransformer transformer) {
        this.transformer = transformer;
    }

    public Flowable apply(HttpResponse response) {
        if (response != null) {
            // A successful response with no payload also counts as a failure, so the error keeps
            // the response's message and code instead of calling toPageList on null.
            if (response.isSuccess() && response.getObject() != null) {
                return Transformers.justFlowable(((PageResult) response.getObject()).toPageList());
            } else {
                return Flowable.error(new ApiException(response.getMsg(), response.getCode()));
            }
        } else {
            return Flowable.error(new ApiException("服务器返回error"));
        }
    }

    @Override
    public Object apply(Object o) throws Exception {
        return apply((HttpResponse) o);
    }
}
