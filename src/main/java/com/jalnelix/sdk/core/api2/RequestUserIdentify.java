/*
 * Queries the delegate's getUserIdentity with two strings captured at construction and returns a
 * UserIdentifyInfo response observable; apply ignores the value it is given.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.model.UserIdentifyInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RequestUserIdentify implements Function<Object, ObservableSource<HttpResponse<UserIdentifyInfo>>> {
    final ApiServiceImpl api;
    final String params1;
    final String params2;

    RequestUserIdentify(ApiServiceImpl api, String params1, String params2) {
        this.api = api;
        this.params1 = params1;
        this.params2 = params2;
    }

    @Override
    public ObservableSource<HttpResponse<UserIdentifyInfo>> apply(Object t) throws Exception {
        // params1 comes before params2; both are strings, so their order is kept only by position.
        return this.api.delegate.getUserIdentity(
                this.params1,
                this.params2
        );
    }
}
