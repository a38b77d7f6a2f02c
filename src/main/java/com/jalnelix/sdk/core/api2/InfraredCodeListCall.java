/*
 * Requests a slice of infrared codes: apply ignores its input and passes the captured start and
 * count to the delegate's getIrCodeList, returning InfraredCodeListData.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.model.smartdevice.InfraredCodeListData;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class InfraredCodeListCall implements Function<Object, ObservableSource<HttpResponse<InfraredCodeListData>>> {
    final ApiServiceImpl api;
    final int start;
    final int count;
    InfraredCodeListCall(ApiServiceImpl api, int start, int count) {
        this.api = api;
        this.start = start;
        this.count = count;
    }

    @Override
    public ObservableSource<HttpResponse<InfraredCodeListData>> apply(Object o) throws Exception {
        // start and count are not checked, so zero or negative values go through as given.
        return api.delegate.getIrCodeList(start, count);
    }
}
