/*
 * Holds a family id, a new name and a status until a stream step calls apply. apply discards the
 * upstream value and returns the delegate's updateFamily observable built from those three values.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Defers delegate.updateFamily with the arguments fixed at
 * construction; the upstream token value is ignored.
 */
class RawIntStringIntCall implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final int familyId;
    final String newName;
    final int status;

    RawIntStringIntCall(ApiServiceImpl api, int familyId, String newName, int status) {
        this.api = api;
        this.familyId = familyId;
        this.newName = newName;
        this.status = status;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object t) throws Exception {
        // familyId and status are both int, so only their position ties them to updateFamily's
        // parameters.
        return this.api.delegate.updateFamily(this.familyId, this.newName, this.status);
    }
}
