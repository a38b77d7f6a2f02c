/*
 * Fetches the members of one family: apply ignores its input and returns the delegate's
 * getFamilyMembers source for the familyId fixed at construction, typed as FamilyMemberListData.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.model.smartdevice.FamilyMemberListData;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class FamilyMemberListCall implements Function<Object, ObservableSource<HttpResponse<FamilyMemberListData>>> {
    final ApiServiceImpl api;
    final int familyId;

    FamilyMemberListCall(ApiServiceImpl api, int familyId) {
        this.api = api;
        this.familyId = familyId;
    }

    @Override
    public ObservableSource<HttpResponse<FamilyMemberListData>> apply(Object o) throws Exception {
        // A new request is issued on every invocation.
        return api.delegate.getFamilyMembers(familyId);
    }
}
