/*
 * Runs once per subscription: asks the owning API manager for an OSS token and hands the emitter
 * to FaceUploadTokenCallback to finish the stream.
 */
package com.jalnelix.sdk.core;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class ImageUploadSubscribe implements ObservableOnSubscribe<String> {
    final FaceUploadFunction function;

    ImageUploadSubscribe(FaceUploadFunction function) {
        this.function = function;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        function.owner.fetchOssToken(new FaceUploadTokenCallback(this, emitter), false);
    }
}
