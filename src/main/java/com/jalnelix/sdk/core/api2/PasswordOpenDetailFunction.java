/*
 * Fetches cloud-password door-opening detail: the password id and user code kept at construction
 * are passed to getPasswordOpenDetail on the service's delegate each time flatMap delivers an
 * upstream item.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.model.PasswordOpenDetailData;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 云密码开门详情接口{@link ApiService#getPasswordOpenDetail(String, String)}内部回调目标
 * <p>用于{@link io.reactivex.Observable#flatMap(Function)}中转函数</p>
 */
class PasswordOpenDetailFunction implements Function<Object, ObservableSource<HttpResponse<PasswordOpenDetailData>>> {

    final ApiServiceImpl service;

    final String cloudPwdId;

    final String userCode;

    PasswordOpenDetailFunction(ApiServiceImpl service, String cloudPwdId, String userCode) {
        this.service = service;
        this.cloudPwdId = cloudPwdId;
        this.userCode = userCode;
    }

    /**
     * o is ignored; the password id precedes the user code in the call.
     */
    @Override
    public ObservableSource<HttpResponse<PasswordOpenDetailData>> apply(Object o) throws Exception {
        return service.delegate.getPasswordOpenDetail(cloudPwdId, userCode);
    }
}
