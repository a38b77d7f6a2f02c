/*
 * Emits the stored value once and then completes for every subscriber; justObservable builds its
 * one-item streams from it, and an exception thrown while emitting is passed to onError.
 */
package com.jalnelix.utils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class ObservableValueSource implements ObservableOnSubscribe {
    final Object value;

    ObservableValueSource(Object value) {
        this.value = value;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws Exception {
        try {
            emitter.onNext(value);
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
