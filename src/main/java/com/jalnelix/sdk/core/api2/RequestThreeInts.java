/*
 * Forwards three captured ints to the delegate's revokeFamilyMemberInvitation in field order and
 * returns the untyped response observable; apply ignores its input.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RequestThreeInts implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final int param1;
    final int param2;
    final int param3;

    RequestThreeInts(ApiServiceImpl api, int param1, int param2, int param3) {
        this.api = api;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object t) throws Exception {
        // With three arguments of the same type, order is enforced only by position.
        return this.api.delegate.revokeFamilyMemberInvitation(
                this.param1,
                this.param2,
                this.param3
        );
    }
}
