/*
 * Observable counterpart of FlowableDataMapper. A successful HttpResponse becomes a one-item
 * stream of its payload, and a failed or null response becomes an error stream carrying an
 * ApiException.
 */
package com.jalnelix.utils;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.core.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

class ObservableDataMapper implements Function {

    final Transformers.DataTransformer transformer;

    ObservableDataMapper(Transformers.DataTransformer transformer) {
        this.transformer = transformer;
    }

    public Observable apply(HttpResponse response) {
        if (response != null) {
            if(response.isSuccess()) {
                return Transformers.justObservable(response.getObject());
            } else {
                return Observable.error(new ApiException(response.getMsg(), response.getCode()));
            }
        } else {
            return Observable.error(new ApiException("服务器返回error"));
        }
    }

    /**
     * Untyped Function entry point; a non-HttpResponse input fails with ClassCastException, which
     * flatMap reports as an error.
     */
    @Override
    public Object apply(Object o) throws Exception {
        return apply((HttpResponse) o);
    }
}
