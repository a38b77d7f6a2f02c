/*
 * A subscriber that ignores start, values and errors, passing only completion on to
 * CommonSubscriber, for requests whose results are discarded.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.core.exception.CustomerThrowable;

public class SimpleSubscriber<T> extends CommonSubscriber<T> {

    @Override
    public void onStart() {

    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(CustomerThrowable customerThrowable) {

    }

    @Override
    public void onComplete() {
        super.onComplete();
    }
}
