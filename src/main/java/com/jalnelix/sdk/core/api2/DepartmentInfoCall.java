/*
 * Pages through departments: the constructor stores buildingId, code, page and pageSize, and
 * apply, ignoring its argument, returns the delegate's getDepartmentList source of a PageResult of
 * DepartmentInfo.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.modelv2.DepartmentInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class DepartmentInfoCall implements Function<Object, ObservableSource<HttpResponse<PageResult<DepartmentInfo>>>> {
    final ApiServiceImpl api;
    /**
     * This is the same two-String, two-int shape as the building and room list wrappers; the
     * Strings share a type, so order mistakes still compile.
     */
    final String buildingId;
    final String code;
    final int page;
    final int pageSize;

    DepartmentInfoCall(ApiServiceImpl api, String buildingId, String code, int page, int pageSize) {
        this.api = api;
        this.buildingId = buildingId;
        this.code = code;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public ObservableSource<HttpResponse<PageResult<DepartmentInfo>>> apply(Object o) throws Exception {
        return api.delegate.getDepartmentList(buildingId, code, page, pageSize);
    }
}
