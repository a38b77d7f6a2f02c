/*
 * Holds four list arguments and, on apply, requests call answer records from the delegate,
 * returning an observable of a paged CallRecordInfo result. The object passed to apply plays no
 * part, so any value yields the same request.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.model.CallRecordInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class CallRecordListFunction implements Function<Object, ObservableSource<HttpResponse<PageResult<CallRecordInfo>>>> {
    final ApiServiceImpl apiServiceImpl;
    final int orientation;
    final int size;
    final String nodes;
    final int checkMD5;

    /**
     * The parameter order here (orientation, nodes, size, checkMD5) differs from the field order,
     * and apply forwards them in this constructor order.
     */
    CallRecordListFunction(ApiServiceImpl iApiServiceImpl, int orientation, String nodes, int size, int checkMD5) {
        this.apiServiceImpl = iApiServiceImpl;
        this.orientation = orientation;
        this.nodes = nodes;
        this.size = size;
        this.checkMD5 = checkMD5;
    }

    @Override
    public ObservableSource<HttpResponse<PageResult<CallRecordInfo>>> apply(Object obj) throws Exception {
        return this.apiServiceImpl.delegate.getCallAnswerRecords(this.orientation, this.nodes, this.size, this.checkMD5);
    }
}
