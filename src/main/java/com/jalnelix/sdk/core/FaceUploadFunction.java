/*
 * flatMap step that turns an OSS token string into a deferred upload stream whose result is mapped
 * into a key pair.
 */
package com.jalnelix.sdk.core;

import android.util.Pair;

import app.log.Logger2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class FaceUploadFunction implements Function<String, ObservableSource<Pair<String, String>>> {
    final JalnelixAPIManagerV2Impl owner;

    final String imagePath;

    FaceUploadFunction(JalnelixAPIManagerV2Impl owner, String imagePath) {
        this.owner = owner;
        this.imagePath = imagePath;
    }

    @Override
    public ObservableSource<Pair<String, String>> apply(String ossTokenData) throws Exception {
        Logger2.info("Jalnelix", "upload face image result != null " + (ossTokenData != null));
        // Observable.create is lazy: the token fetch in ImageUploadSubscribe starts only when the
        // returned source is subscribed.
        return Observable.create(new ImageUploadSubscribe(this)).map(
                new OssKeyPairMapper(this, ossTokenData));
    }
}
