/*
 * Turns a recognition result string into a single IDCardData for the chosen card type. Parsing is
 * delegated to the manager. Any failure becomes an error stream with code 1017.
 */
package com.jalnelix.sdk.core;

import android.text.TextUtils;

import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.IDCardData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 将识别结果字符串解析为 IDCardData。
 * 若字符串为空或解析失败则返回 1017 错误。
 */
class IdCardRecognizeMapper implements Function<String, ObservableSource<IDCardData>> {

    final com.jalnelix.sdk.core.JalnelixAPIManagerV2Impl service;
    final com.jalnelix.sdk.model.CardType cardType;

    IdCardRecognizeMapper(com.jalnelix.sdk.core.JalnelixAPIManagerV2Impl service, com.jalnelix.sdk.model.CardType cardType) {
        this.service = service;
        this.cardType = cardType;
    }

    @Override
    public ObservableSource<IDCardData> apply(String json) throws Exception {
        // Null and empty strings skip parsing entirely. They fall through to the 1017 error, and
        // so does a parse that returns null.
        if (!TextUtils.isEmpty(json)) {
            IDCardData data = service.parseIdCardJson(json, cardType);
            if (data != null) {
                return Observable.just(data);
            }
        }
        return Observable.error(new CustomerThrowable(1017, "身份证照片识别失败"));
    }
}
