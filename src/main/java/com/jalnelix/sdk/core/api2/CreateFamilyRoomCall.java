/*
 * Wraps createFamilyRoom: the constructor fixes an int typeId and a String keyword, and apply
 * ignores its input and forwards both, in that order, to the api's delegate, returning a raw
 * HttpResponse source.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class CreateFamilyRoomCall implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final int typeId;
    final String keyword;

    CreateFamilyRoomCall(ApiServiceImpl api, int typeId, String keyword) {
        this.api = api;
        this.typeId = typeId;
        this.keyword = keyword;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object o) throws Exception {
        return api.delegate.createFamilyRoom(typeId, keyword);
    }
}
