/*
 * Sets a call-transfer number inside a flatMap, turning each upstream item into the CallerListInfo
 * response observable from setCallTransferNumber on the service's delegate; the five strings are
 * fixed at construction.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.api.CallerListInfo;
import com.jalnelix.sdk.api.HttpResponse;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 呼叫转接接口{@link ApiService#setCallTransferNumber(String, String, String, String, String)}内部回调目标
 * <p>用于{@link io.reactivex.Observable#flatMap(Function)}中转函数</p>
 */
class TokenRequestFunction implements Function<Object, ObservableSource<HttpResponse<CallerListInfo>>> {

    final ApiServiceImpl service;

    final String userCode;

    final String accessToken;

    final String phoneNum;

    final String callAttestation;

    final String residentName;

    /**
     * Arguments are stored exactly as given; nothing is validated, including null.
     */
    TokenRequestFunction
            (ApiServiceImpl service, String userCode, String accessToken, String phoneNum,
             String callAttestation, String residentName) {
        this.service = service;
        this.userCode = userCode;
        this.accessToken = accessToken;
        this.phoneNum = phoneNum;
        this.callAttestation = callAttestation;
        this.residentName = residentName;
    }

    /**
     * o is ignored; the call receives userCode, accessToken, phoneNum, callAttestation and
     * residentName in that order.
     */
    @Override
    public ObservableSource<HttpResponse<CallerListInfo>> apply(Object o) throws Exception {
        return service.delegate.setCallTransferNumber
                (userCode, accessToken, phoneNum, callAttestation, residentName);
    }
}
