/*
 * Captures an id, an int size, a String orientation and id2, then on apply forwards them in that
 * order to the delegate's updateOtherAuthApplication, returning its observable without
 * transforming it.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class CallRecordStatusFunction implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl apiServiceImpl;
    final String id;
    final int size;
    final String orientation;
    final String id2;

    CallRecordStatusFunction(ApiServiceImpl iApiServiceImpl, String id, int size, String orientation, String id2) {
        this.apiServiceImpl = iApiServiceImpl;
        this.id = id;
        this.size = size;
        this.orientation = orientation;
        this.id2 = id2;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object obj) throws Exception {
        // The apply argument is discarded, so the captured values are the only inputs.
        return this.apiServiceImpl.delegate.updateOtherAuthApplication(this.id, this.size, this.orientation, this.id2);
    }
}
