/*
 * apply calls the delegate's createFamilyMemberApplication with the captured familyId and
 * memberId, ignoring apply's own argument, and returns a FamilyMemberInviteData response source.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.model.smartdevice.FamilyMemberInviteData;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class FamilyMemberInviteCall implements Function<Object, ObservableSource<HttpResponse<FamilyMemberInviteData>>> {
    final ApiServiceImpl api;
    final int familyId;
    final int memberId;

    FamilyMemberInviteCall(ApiServiceImpl api, int familyId, int memberId) {
        this.api = api;
        this.familyId = familyId;
        this.memberId = memberId;
    }

    @Override
    public ObservableSource<HttpResponse<FamilyMemberInviteData>> apply(Object o) throws Exception {
        // familyId goes first and memberId second; both are ints, so a swap compiles.
        return api.delegate.createFamilyMemberApplication(familyId, memberId);
    }
}
