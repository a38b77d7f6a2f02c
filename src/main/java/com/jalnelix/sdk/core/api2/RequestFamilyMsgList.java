/*
 * Fetches family push messages through the delegate's getFamilyPushMessages, passing offset then
 * limit. Both values are fixed at construction, so each further batch needs a new instance with a
 * different offset.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.model.smartdevice.FamilyMsgListData;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RequestFamilyMsgList implements Function<Object, ObservableSource<HttpResponse<FamilyMsgListData>>> {
    final ApiServiceImpl api;
    final int offset;
    final int limit;

    RequestFamilyMsgList(ApiServiceImpl api, int offset, int limit) {
        this.api = api;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public ObservableSource<HttpResponse<FamilyMsgListData>> apply(Object t) throws Exception {
        return this.api.delegate.getFamilyPushMessages(
                this.offset,
                this.limit
        );
    }
}
