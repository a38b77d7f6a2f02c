/*
 * Captures list inputs for unread call records and, on apply, forwards orientation, noticeId, size
 * and checkMD5 to the delegate's getUnreadCallRecords, returning its NotReadCallRecordInfo
 * response observable.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.model.NotReadCallRecordInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class NotReadCallRecordListFunction implements Function<Object, ObservableSource<HttpResponse<NotReadCallRecordInfo>>> {
    final ApiServiceImpl apiServiceImpl;
    final int orientation;
    final int size;
    final String noticeId;
    final int checkMD5;

    /**
     * noticeId is the second constructor argument and the second argument passed in apply, though
     * it is declared after size.
     */
    NotReadCallRecordListFunction(ApiServiceImpl iApiServiceImpl, int orientation, String noticeId, int size, int checkMD5) {
        this.apiServiceImpl = iApiServiceImpl;
        this.orientation = orientation;
        this.noticeId = noticeId;
        this.size = size;
        this.checkMD5 = checkMD5;
    }

    @Override
    public ObservableSource<HttpResponse<NotReadCallRecordInfo>> apply(Object obj) throws Exception {
        return this.apiServiceImpl.delegate.getUnreadCallRecords(this.orientation, this.noticeId, this.size, this.checkMD5);
    }
}
