/*
 * Wraps a deferred login call: aq, vc and pw are stored at construction and passed in that order
 * to the delegate's login when apply runs, yielding an observable of the LoginInfo response.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.modelv2.LoginInfo;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class LoginFunction implements Function<Object, ObservableSource<HttpResponse<LoginInfo>>> {
    final ApiServiceImpl apiServiceImpl;
    final String aq;
    final String vc;
    final String pw;

    LoginFunction(ApiServiceImpl apiServiceImpl, String aq, String vc, String pw) {
        this.apiServiceImpl = apiServiceImpl;
        this.aq = aq;
        this.vc = vc;
        this.pw = pw;
    }

    @Override
    public ObservableSource<HttpResponse<LoginInfo>> apply(Object obj) throws Exception {
        // Nothing from obj is used, so repeated apply calls issue identical requests.
        return this.apiServiceImpl.delegate.login(this.aq, this.vc, this.pw);
    }
}
