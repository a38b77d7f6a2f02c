/*
 * Requests a page of building units: apply ignores its input and forwards buildingId, code, page
 * and pageSize to the delegate's getBuildingUnitList, yielding a PageResult of BuildingInfo.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.modelv2.BuildingInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class BuildingInfoCall implements Function<Object, ObservableSource<HttpResponse<PageResult<BuildingInfo>>>> {
    final ApiServiceImpl api;
    /**
     * buildingId and code are both Strings, so the compiler cannot catch them passed in swapped
     * order.
     */
    final String buildingId;
    final String code;
    final int page;
    final int pageSize;

    BuildingInfoCall(ApiServiceImpl api, String buildingId, String code, int page, int pageSize) {
        this.api = api;
        this.buildingId = buildingId;
        this.code = code;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public ObservableSource<HttpResponse<PageResult<BuildingInfo>>> apply(Object o) throws Exception {
        // Each call of apply starts a new delegate request; nothing is cached here.
        return api.delegate.getBuildingUnitList(buildingId, code, page, pageSize);
    }
}
