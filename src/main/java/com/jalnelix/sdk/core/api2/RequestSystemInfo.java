/*
 * Defers the delegate's getDepartmentConfig, which takes no arguments, and returns its
 * DepartmentList response observable each time apply runs, whatever it receives.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.DepartmentList;
import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RequestSystemInfo implements Function<Object, ObservableSource<HttpResponse<DepartmentList>>> {
    final ApiServiceImpl api;

    RequestSystemInfo(ApiServiceImpl api) {
        this.api = api;
    }

    @Override
    public ObservableSource<HttpResponse<DepartmentList>> apply(Object t) throws Exception {
        return this.api.delegate.getDepartmentConfig();
    }
}
