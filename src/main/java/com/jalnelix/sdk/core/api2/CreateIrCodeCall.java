/*
 * Carries the eight values createIrCode needs and forwards them when apply runs; apply's argument
 * is ignored and the delegate's HttpResponse source is returned directly.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class CreateIrCodeCall implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final int typeId;
    final int start;
    final int count;
    final String name;
    final String code;
    final String address;
    final String city;
    final String remark;

    CreateIrCodeCall(ApiServiceImpl api, int typeId, int start, int count, String name, String code, String address, String city, String remark) {
        this.api = api;
        this.typeId = typeId;
        this.start = start;
        this.count = count;
        this.name = name;
        this.code = code;
        this.address = address;
        this.city = city;
        this.remark = remark;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object o) throws Exception {
        // Order must match the delegate signature exactly: three ints, then five Strings. Swapping
        // two Strings such as address and city would not be caught by the compiler.
        return api.delegate.createIrCode(typeId, start, count, name, code, address, city, remark);
    }
}
