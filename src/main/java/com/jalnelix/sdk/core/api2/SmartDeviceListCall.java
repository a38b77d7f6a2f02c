/*
 * Fetches a page of smart devices: apply disregards its input and returns the delegate's
 * getSmartDevices source for the page and pageSize fixed at construction, typed as
 * SmartDeviceListData.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.model.smartdevice.SmartDeviceListData;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class SmartDeviceListCall implements Function<Object, ObservableSource<HttpResponse<SmartDeviceListData>>> {
    final ApiServiceImpl api;
    final int page;
    final int pageSize;

    SmartDeviceListCall(ApiServiceImpl api, int page, int pageSize) {
        this.api = api;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public ObservableSource<HttpResponse<SmartDeviceListData>> apply(Object o) throws Exception {
        // Each invocation issues a new request for that same page.
        return api.delegate.getSmartDevices(page, pageSize);
    }
}
