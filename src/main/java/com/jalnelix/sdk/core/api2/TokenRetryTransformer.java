/*
 * Has the shape of an RxJava retryWhen handler: each error from the source is mapped by a
 * TokenRetryHandler that shares this instance's retryAllowed flag.
 */
package com.jalnelix.sdk.core.api2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class TokenRetryTransformer implements Function<Observable<Throwable>, ObservableSource<?>> {
    /**
     * The flag is per instance, so a transformer allows one refresh: the first invalid-token error
     * retries, the second fails.
     */
    boolean retryAllowed = true;
    final ApiServiceImpl api;

    TokenRetryTransformer(ApiServiceImpl api) {
        this.api = api;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> observable) throws Exception {
        return observable.flatMap(new TokenRetryHandler(this));
    }
}
