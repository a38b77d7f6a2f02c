/*
 * Looks up owner mobile data for a phone string: apply disregards its argument and returns the
 * delegate's getOwnerMobile source, typed as a PageResult of MobilePhoneInfo.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.api.PageResult;
import com.jalnelix.sdk.modelv2.MobilePhoneInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class MobilePhoneInfoCall implements Function<Object, ObservableSource<HttpResponse<PageResult<MobilePhoneInfo>>>> {
    final ApiServiceImpl api;
    final String phone;

    MobilePhoneInfoCall(ApiServiceImpl api, String phone) {
        this.api = api;
        this.phone = phone;
    }

    @Override
    public ObservableSource<HttpResponse<PageResult<MobilePhoneInfo>>> apply(Object o) throws Exception {
        // The phone value is forwarded without validation.
        return api.delegate.getOwnerMobile(phone);
    }
}
