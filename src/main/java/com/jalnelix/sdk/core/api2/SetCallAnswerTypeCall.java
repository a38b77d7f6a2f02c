/*
 * Defers setCallAnswerType until apply runs; the keyword string and page int given to the
 * constructor are forwarded in that order, and apply's argument is ignored.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class SetCallAnswerTypeCall implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final String keyword;
    final int page;

    SetCallAnswerTypeCall(ApiServiceImpl api, String keyword, int page) {
        this.api = api;
        this.keyword = keyword;
        this.page = page;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object o) throws Exception {
        // The raw HttpResponse source is returned without a result type.
        return api.delegate.setCallAnswerType(keyword, page);
    }
}
