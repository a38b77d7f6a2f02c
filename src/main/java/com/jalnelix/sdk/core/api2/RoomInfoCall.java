/*
 * Pages through rooms: apply ignores its input and forwards the captured buildingId, code, page
 * and pageSize to the delegate's getRoomList, producing a PageResult of RoomInfo.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.modelv2.RoomInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RoomInfoCall implements Function<Object, ObservableSource<HttpResponse<PageResult<RoomInfo>>>> {
    final ApiServiceImpl api;
    final String buildingId;
    final String code;
    final int page;
    final int pageSize;

    RoomInfoCall(ApiServiceImpl api, String buildingId, String code, int page, int pageSize) {
        this.api = api;
        this.buildingId = buildingId;
        this.code = code;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public ObservableSource<HttpResponse<PageResult<RoomInfo>>> apply(Object o) throws Exception {
        // Both leading arguments are Strings, so a swapped buildingId and code compiles; keep the
        // constructor order in step with this call.
        return api.delegate.getRoomList(buildingId, code, page, pageSize);
    }
}
