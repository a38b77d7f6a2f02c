/*
 * Creates a family member invitation through the delegate's createFamilyMemberInvitation, with
 * type, target, message and name captured at construction. apply ignores its input and returns the
 * FamilyMemberInviteData response observable.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.model.smartdevice.FamilyMemberInviteData;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RequestFamilyInvite implements Function<Object, ObservableSource<HttpResponse<FamilyMemberInviteData>>> {
    final ApiServiceImpl api;
    final int type;
    final String target;
    final String message;
    final String name;

    RequestFamilyInvite(ApiServiceImpl api, int type, String target, String message, String name) {
        this.api = api;
        this.type = type;
        this.target = target;
        this.message = message;
        this.name = name;
    }

    @Override
    public ObservableSource<HttpResponse<FamilyMemberInviteData>> apply(Object t) throws Exception {
        // The int type leads, followed by the three strings in field order; swapping target,
        // message or name would compile but send wrong values.
        return this.api.delegate.createFamilyMemberInvitation(
                this.type,
                this.target,
                this.message,
                this.name
        );
    }
}
