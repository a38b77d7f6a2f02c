/*
 * Defers a paged query of AnswerRecordInfo entries for one user and room via the delegate's
 * getAnswerRecords. User id, room id, page and page size are fixed at construction, so each
 * instance always asks for the same page.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.modelv2.AnswerRecordInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RequestRoomAnswerRecords implements Function<Object, ObservableSource<HttpResponse<PageResult<AnswerRecordInfo>>>> {
    final ApiServiceImpl api;
    final String userId;
    final String roomId;
    final int page;
    final int pageSize;

    RequestRoomAnswerRecords(
            ApiServiceImpl api,
            String userId,
            String roomId,
            int page,
            int pageSize
    ) {
        this.api = api;
        this.userId = userId;
        this.roomId = roomId;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public ObservableSource<HttpResponse<PageResult<AnswerRecordInfo>>> apply(Object t) throws Exception {
        // userId precedes roomId; both are strings, so reversing them compiles but queries the
        // wrong pair.
        return this.api.delegate.getAnswerRecords(
                this.userId,
                this.roomId,
                this.page,
                this.pageSize
        );
    }
}
