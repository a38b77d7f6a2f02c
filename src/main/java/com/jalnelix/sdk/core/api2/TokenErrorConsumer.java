/*
 * On a token-request error, drops the service's cached token observable under the ApiServiceImpl
 * class lock, the same lock TokenSaveConsumer holds for that field.
 */
package com.jalnelix.sdk.core.api2;

import io.reactivex.functions.Consumer;

class TokenErrorConsumer implements Consumer<Throwable> {
    final ApiServiceImpl service;

    TokenErrorConsumer(ApiServiceImpl service) {
        this.service = service;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        synchronized (ApiServiceImpl.class) {
            this.service.cachedTokenObservable = null;
        }
    }
}
