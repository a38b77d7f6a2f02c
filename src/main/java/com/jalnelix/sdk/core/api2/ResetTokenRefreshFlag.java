/*
 * Clears the shared static ApiServiceImpl.tokenStale flag whenever it receives any item; the item
 * itself is ignored.
 */
package com.jalnelix.sdk.core.api2;

import io.reactivex.functions.Consumer;

class ResetTokenRefreshFlag implements Consumer {
    final ApiServiceImpl api;

    ResetTokenRefreshFlag(ApiServiceImpl api) {
        this.api = api;
    }

    @Override
    public void accept(Object t) throws Exception {
        // Writes only when the flag is set.
        if (ApiServiceImpl.tokenStale) {
            ApiServiceImpl.tokenStale = false;
        }
    }
}
