/*
 * Wraps updateFamily: the constructor fixes typeId, keyword and page, and apply, ignoring its
 * input, forwards them in that order to the delegate and returns the untyped HttpResponse source.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class UpdateFamilyCall implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final int typeId;
    final String keyword;
    final int page;

    UpdateFamilyCall(ApiServiceImpl api, int typeId, String keyword, int page) {
        this.api = api;
        this.typeId = typeId;
        this.keyword = keyword;
        this.page = page;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object o) throws Exception {
        return api.delegate.updateFamily(typeId, keyword, page);
    }
}
