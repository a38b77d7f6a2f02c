/*
 * Wraps acceptFamilyMemberInvitation: apply disregards its argument and hands the typeId and page
 * fixed at construction to the api's delegate.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class AcceptFamilyMemberInvitationCall implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final int typeId;
    final int page;

    AcceptFamilyMemberInvitationCall(ApiServiceImpl api, int typeId, int page) {
        this.api = api;
        this.typeId = typeId;
        this.page = page;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object o) throws Exception {
        // Both values are ints passed by position, so swapping them at the call site compiles
        // without complaint.
        return api.delegate.acceptFamilyMemberInvitation(typeId, page);
    }
}
