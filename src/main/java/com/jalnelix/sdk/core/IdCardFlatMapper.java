/*
 * RxJava function that, used in a flatMap, replaces each IDCardData emission with the observable
 * returned by the engine's uploadIdCardFile for the type fixed at construction.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.modelv2.IDCardData;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class IdCardFlatMapper implements Function<IDCardData, ObservableSource<IDCardData>> {

    final JalnelixAPIManagerV2Impl engine;
    final String type;

    IdCardFlatMapper(JalnelixAPIManagerV2Impl engine, String type) {
        this.engine = engine;
        this.type = type;
    }

    @Override
    public ObservableSource<IDCardData> apply(IDCardData idCardData) throws Exception {
        return engine.uploadIdCardFile(type, idCardData);
    }
}
