/*
 * Defers the delegate's createFamily request; apply discards its argument and sends the keyword
 * and page given to the constructor.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class CreateFamilyCall implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final String keyword;
    final int page;

    CreateFamilyCall(ApiServiceImpl api, String keyword, int page) {
        this.api = api;
        this.keyword = keyword;
        this.page = page;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object o) throws Exception {
        // keyword is not checked here, so a null reaches the delegate unchanged.
        return api.delegate.createFamily(keyword, page);
    }
}
