/*
 * Fetches face data for one user through the delegate's getUserFace, using the user id captured at
 * construction. It returns a UserFaceInfo response observable regardless of apply's input.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.modelv2.UserFaceInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RequestUserFace implements Function<Object, ObservableSource<HttpResponse<UserFaceInfo>>> {
    final ApiServiceImpl api;
    final String userId;

    RequestUserFace(ApiServiceImpl api, String userId) {
        this.api = api;
        this.userId = userId;
    }

    @Override
    public ObservableSource<HttpResponse<UserFaceInfo>> apply(Object t) throws Exception {
        return this.api.delegate.getUserFace(this.userId);
    }
}
