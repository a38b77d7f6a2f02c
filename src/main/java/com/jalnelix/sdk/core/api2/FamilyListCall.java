/*
 * Holds only the api service; apply discards its input and returns the delegate's getFamilyList
 * source of FamilyListData, issuing a fresh request each time it is invoked.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.model.smartdevice.FamilyListData;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class FamilyListCall implements Function<Object, ObservableSource<HttpResponse<FamilyListData>>> {
    final ApiServiceImpl api;
    FamilyListCall(ApiServiceImpl api) {
        this.api = api;
    }

    @Override
    public ObservableSource<HttpResponse<FamilyListData>> apply(Object o) throws Exception {
        return api.delegate.getFamilyList();
    }
}
