/*
 * Decides, per error, whether a request gets one retry. It reads and clears the retryAllowed flag
 * on its TokenRetryTransformer; otherwise it re-emits the error so the failure propagates.
 */
package com.jalnelix.sdk.core.api2;

import com.jalnelix.sdk.core.exception.TokenInvalidException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class TokenRetryHandler implements Function<Throwable, ObservableSource<?>> {
    final TokenRetryTransformer retrier;

    TokenRetryHandler(TokenRetryTransformer retrier) {
        this.retrier = retrier;
    }

    @Override
    public ObservableSource<?> apply(Throwable t) throws Exception {
        // An invalid token triggers a single token refresh before the request is retried.
        if (t instanceof TokenInvalidException && this.retrier.retryAllowed) {
            // The flag is cleared before the token is fetched, so a second invalid-token error on
            // the same transformer goes to Observable.error.
            this.retrier.retryAllowed = false;
            return this.retrier.api.getTokenObservable();
        }
        return Observable.error(t);
    }
}
