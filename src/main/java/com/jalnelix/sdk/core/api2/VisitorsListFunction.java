/*
 * Fetches a page of room entry and exit logs: the start and end dates and paging values kept at
 * construction go to getRoomInoutLogs on the service's delegate each time flatMap delivers an
 * upstream item.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.modelv2.VisitorsInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 历史访客接口{@link ApiService#getRoomInoutLogs(String, String, int, int)}内部回调目标
 * <p>用于{@link io.reactivex.Observable#flatMap(Function)}中转函数</p>
 */
class VisitorsListFunction implements Function<Object, ObservableSource<HttpResponse<PageResult<VisitorsInfo>>>> {

    final ApiServiceImpl service;

    final String startDate;

    final String endDate;

    final int page;

    final int pageSize;

    VisitorsListFunction
            (ApiServiceImpl service, String startDate, String endDate, int page, int pageSize) {
        this.service = service;
        this.startDate = startDate;
        this.endDate = endDate;
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * The dates are passed as plain strings with no parsing or format check here; the upstream
     * item is not read.
     */
    @Override
    public ObservableSource<HttpResponse<PageResult<VisitorsInfo>>> apply(Object o) throws Exception {
        return service.delegate.getRoomInoutLogs(startDate, endDate, page, pageSize);
    }
}
