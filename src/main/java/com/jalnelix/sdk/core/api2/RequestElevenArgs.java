/*
 * Defers the delegate's addAiControlDevice call with eleven values captured at construction: seven
 * strings, two ints, then two more strings. apply ignores its input and forwards them in the
 * declared order.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class RequestElevenArgs implements Function<Object, ObservableSource<HttpResponse>> {
    final ApiServiceImpl api;
    final String param1;
    final String param2;
    final String param3;
    final String param4;
    final String param5;
    final String param6;
    final String param7;
    final int param8;
    final int param9;
    final String param10;
    final String param11;

    /**
     * Every field is stored as given, with no null or range checks.
     */
    RequestElevenArgs(ApiServiceImpl api, String param1, String param2, String param3, String param4, String param5, String param6, String param7, int param8, int param9, String param10, String param11) {
        this.api = api;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
        this.param5 = param5;
        this.param6 = param6;
        this.param7 = param7;
        this.param8 = param8;
        this.param9 = param9;
        this.param10 = param10;
        this.param11 = param11;
    }

    @Override
    public ObservableSource<HttpResponse> apply(Object t) throws Exception {
        // Arguments are positional, and types alone cannot catch a swap among the strings. param1
        // through param7 must line up with the delegate's first seven parameters, param8 and
        // param9 with its two ints, and param10 and param11 with the last two.
        return this.api.delegate.addAiControlDevice(
                this.param1, this.param2, this.param3, this.param4,
                this.param5, this.param6, this.param7, this.param8,
                this.param9, this.param10, this.param11
        );
    }
}
