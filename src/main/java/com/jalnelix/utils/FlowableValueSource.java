/*
 * Emits its stored value once and then completes for each subscriber; justFlowable wraps it with a
 * buffering backpressure strategy.
 */
package com.jalnelix.utils;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

class FlowableValueSource implements FlowableOnSubscribe {
    final Object value;

    FlowableValueSource(Object value) {
        this.value = value;
    }

    @Override
    public void subscribe(FlowableEmitter emitter) throws Exception {
        try {
            emitter.onNext(value);
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
