package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Defers delegate.acceptFamilyMemberInvitation with the arguments fixed at
 * construction; the upstream token value is ignored.
 */
class RawIntIntCall implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final int id;
    final int accept;

    RawIntIntCall(ApiServiceImpl api, int id, int accept) {
        this.api = api;
        this.id = id;
        this.accept = accept;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object t) throws Exception {
        return this.api.delegate.acceptFamilyMemberInvitation(this.id, this.accept);
    }
}
