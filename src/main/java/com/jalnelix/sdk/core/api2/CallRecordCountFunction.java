/*
 * Defers a call to the delegate's approveOtherAuth until RxJava invokes apply, passing the id,
 * status, roomId and remark captured at construction and returning the delegate's observable
 * unchanged.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class CallRecordCountFunction implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl apiServiceImpl;
    final String id;
    final int status;
    final String roomId;
    final String remark;

    CallRecordCountFunction(ApiServiceImpl iApiServiceImpl, String id, int status, String roomId, String remark) {
        this.apiServiceImpl = iApiServiceImpl;
        this.id = id;
        this.status = status;
        this.roomId = roomId;
        this.remark = remark;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object obj) throws Exception {
        // The incoming value is ignored, and delegate is read here when apply runs, not when this
        // object was built.
        return this.apiServiceImpl.delegate.approveOtherAuth(this.id, this.status, this.roomId, this.remark);
    }
}
