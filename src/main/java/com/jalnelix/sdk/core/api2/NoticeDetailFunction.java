/*
 * Defers fetching one notice's detail: the noticeId given at construction is passed to the
 * delegate's getNoticeDetail when apply runs, and the resulting NoticeDetailData response
 * observable is returned unchanged, with obj ignored.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.modelv2.NoticeDetailData;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class NoticeDetailFunction implements Function<Object, ObservableSource<HttpResponse<NoticeDetailData>>> {
    final ApiServiceImpl apiServiceImpl;
    final String noticeId;

    NoticeDetailFunction(ApiServiceImpl apiServiceImpl, String noticeId) {
        this.apiServiceImpl = apiServiceImpl;
        this.noticeId = noticeId;
    }

    @Override
    public ObservableSource<HttpResponse<NoticeDetailData>> apply(Object obj) throws Exception {
        return this.apiServiceImpl.delegate.getNoticeDetail(this.noticeId);
    }
}
