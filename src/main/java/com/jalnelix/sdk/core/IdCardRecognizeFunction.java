/*
 * flatMap step that parses recognition JSON into IDCardData for the given card type, or fails the
 * stream.
 */
package com.jalnelix.sdk.core;

import android.text.TextUtils;

import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.CardType;
import com.jalnelix.sdk.modelv2.IDCardData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class IdCardRecognizeFunction implements Function<String, ObservableSource<IDCardData>> {

    final JalnelixAPIManagerV2Impl owner;

    final CardType cardType;

    IdCardRecognizeFunction(JalnelixAPIManagerV2Impl owner, CardType cardType) {
        this.owner = owner;
        this.cardType = cardType;
    }

    @Override
    public ObservableSource<IDCardData> apply(String result) throws Exception {
        if (!TextUtils.isEmpty(result)) {
            // cardType is fixed for each function instance, so one instance serves one card type.
            IDCardData idcard = owner.parseIdCardJson(result, cardType);
            if (idcard != null) {
                return Observable.just(idcard);
            }
        }
        // An empty result and a null parse both end here, so subscribers see the single error code
        // 1017 in either case.
        return Observable.error(new CustomerThrowable(1017, "身份证照片识别失败"));
    }
}
