/*
 * Passes a caller-built map to the delegate's addOtherAuth when apply runs and returns the
 * OtherAuthAdd response observable.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.modelv2.OtherAuthAdd;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Map;

class OtherAuthAddFunction implements Function<Object, ObservableSource<HttpResponse<OtherAuthAdd>>> {
    final ApiServiceImpl apiServiceImpl;
    /**
     * This raw Map is kept by reference, not copied, so entries changed after construction are
     * what apply sends.
     */
    final Map map;

    OtherAuthAddFunction(ApiServiceImpl apiServiceImpl, Map map) {
        this.apiServiceImpl = apiServiceImpl;
        this.map = map;
    }

    @Override
    public ObservableSource<HttpResponse<OtherAuthAdd>> apply(Object obj) throws Exception {
        return this.apiServiceImpl.delegate.addOtherAuth(this.map);
    }
}
