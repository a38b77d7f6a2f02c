/*
 * Searches a user's entry and exit logs inside a flatMap, forwarding the stored time range and
 * paging values to getUserInoutLogs on the service's delegate for each upstream item.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.modelv2.VisitorsInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 历史访客搜索接口{@link ApiService#getUserInoutLogs(String, String, int, int)}内部回调目标
 * <p>用于{@link io.reactivex.Observable#flatMap(Function)}中转函数</p>
 */
class VisitorsSearchFunction implements Function<Object, ObservableSource<HttpResponse<PageResult<VisitorsInfo>>>> {

    final ApiServiceImpl service;

    final String startTime;

    final String endTime;

    final int page;

    final int pageSize;

    /**
     * Constructor parameters startDate, endDate and pageNum are stored as startTime, endTime and
     * page; the order is unchanged.
     */
    VisitorsSearchFunction
            (ApiServiceImpl service, String startDate, String endDate, int pageNum, int pageSize) {
        this.service = service;
        this.startTime = startDate;
        this.endTime = endDate;
        this.page = pageNum;
        this.pageSize = pageSize;
    }

    /**
     * o is ignored; the same range and page go out every time.
     */
    @Override
    public ObservableSource<HttpResponse<PageResult<VisitorsInfo>>> apply(Object o) throws Exception {
        return service.delegate.getUserInoutLogs(startTime, endTime, page, pageSize);
    }
}
