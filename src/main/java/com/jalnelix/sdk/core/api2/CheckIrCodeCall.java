/*
 * Sends checkIrCode through the api's delegate when apply runs, ignoring apply's argument and
 * passing the keyword, page and extra values fixed at construction.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class CheckIrCodeCall implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final String keyword;
    final int page;
    final String extra;

    CheckIrCodeCall(ApiServiceImpl api, String keyword, int page, String extra) {
        this.api = api;
        this.keyword = keyword;
        this.page = page;
        this.extra = extra;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object o) throws Exception {
        // Exceptions thrown by the delegate propagate out of apply.
        return api.delegate.checkIrCode(keyword, page, extra);
    }
}
