/*
 * Holds a service reference and eight request values so a later stream step can send the IR-code
 * creation request. apply ignores its input and passes the stored values in constructor order,
 * returning the delegate's observable unchanged.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Defers delegate.createIrCode with the arguments fixed at
 * construction; the upstream token value is ignored.
 */
class RawEightArgCall implements Function<Object, ObservableSource<HttpResponse>> {
    /**
     * api.delegate is read inside apply, not here, so each call uses whatever delegate api holds
     * at that moment.
     */
    final ApiServiceImpl api;
    final int brandId;
    final int categoryId;
    final int id;
    final String code;
    final String name;
    final String image;
    final String icon;
    final String deviceId;

    RawEightArgCall(ApiServiceImpl api, int brandId, int categoryId, int id, String code, String name, String image, String icon, String deviceId) {
        this.api = api;
        this.brandId = brandId;
        this.categoryId = categoryId;
        this.id = id;
        this.code = code;
        this.name = name;
        this.image = image;
        this.icon = icon;
        this.deviceId = deviceId;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object t) throws Exception {
        // Arguments go by position only, and brandId, categoryId and id are all int, so swapping
        // two of them would still compile.
        return this.api.delegate.createIrCode(this.brandId, this.categoryId, this.id, this.code, this.name, this.image, this.icon, this.deviceId);
    }
}
