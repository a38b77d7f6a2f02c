/*
 * Keeps status, family id and accept value for a deferred acceptFamilyMemberApplication call.
 * apply ignores its input and returns the delegate's observable built from the three stored ints.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Defers delegate.acceptFamilyMemberApplication with the arguments fixed at
 * construction; the upstream token value is ignored.
 */
class RawThreeIntCall implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final int status;
    final int familyId;
    final int accept;

    RawThreeIntCall(ApiServiceImpl api, int status, int familyId, int accept) {
        this.api = api;
        this.status = status;
        this.familyId = familyId;
        this.accept = accept;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object t) throws Exception {
        // All three arguments are int, so only their order links them to the delegate's
        // parameters; reordering them here would compile and send the wrong values.
        return this.api.delegate.acceptFamilyMemberApplication(this.status, this.familyId, this.accept);
    }
}
