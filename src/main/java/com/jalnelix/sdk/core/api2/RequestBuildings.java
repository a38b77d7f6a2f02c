/*
 * Defers a paged building-list query. Proxy IP, address, page number and page size are fixed at
 * construction and forwarded unchanged to the delegate's getBuildingList whenever apply is called.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.modelv2.BuildingInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RequestBuildings implements Function<Object, ObservableSource<HttpResponse<PageResult<BuildingInfo>>>> {
    final ApiServiceImpl api;
    final String proxyIp;
    final String address;
    /**
     * Stored as given; nothing here checks the range of the page values.
     */
    final int page;
    final int pageSize;

    RequestBuildings(ApiServiceImpl api, String proxyIp, String address, int page, int pageSize) {
        this.api = api;
        this.proxyIp = proxyIp;
        this.address = address;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public ObservableSource<HttpResponse<PageResult<BuildingInfo>>> apply(Object t) throws Exception {
        // Argument order matters: proxyIp, address, page, pageSize.
        return this.api.delegate.getBuildingList(
                this.proxyIp,
                this.address,
                this.page,
                this.pageSize
        );
    }
}
