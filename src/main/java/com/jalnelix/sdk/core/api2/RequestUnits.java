/*
 * Defers a paged unit-list query. Proxy IP, building id, page and page size are captured once and
 * forwarded to the delegate's getUnitList whenever apply runs, so one instance always requests the
 * same page of UnitInfo.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.modelv2.UnitInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RequestUnits implements Function<Object, ObservableSource<HttpResponse<PageResult<UnitInfo>>>> {
    final ApiServiceImpl api;
    final String proxyIp;
    final String buildingId;
    final int page;
    final int pageSize;

    RequestUnits(ApiServiceImpl api, String proxyIp, String buildingId, int page, int pageSize) {
        this.api = api;
        this.proxyIp = proxyIp;
        this.buildingId = buildingId;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public ObservableSource<HttpResponse<PageResult<UnitInfo>>> apply(Object t) throws Exception {
        // The order is proxyIp, buildingId, page, pageSize; the two strings, and likewise the two
        // ints, could be swapped without a compile error.
        return this.api.delegate.getUnitList(
                this.proxyIp,
                this.buildingId,
                this.page,
                this.pageSize
        );
    }
}
