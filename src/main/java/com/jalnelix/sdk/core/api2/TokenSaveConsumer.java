/*
 * Handles a fetched token. It clears the cached token observable under the class lock; then, if
 * the token is non-null with a non-zero expiry, it stores the token, starts the refresh timer with
 * that expiry, and logs it.
 */
package com.jalnelix.sdk.core.api2;

import app.log.Logger2;

import com.jalnelix.sdk.TokenStore;
import com.jalnelix.sdk.core.TokenRefreshTimer;
import com.jalnelix.sdk.modelv2.TokenInfoData;

import io.reactivex.functions.Consumer;

class TokenSaveConsumer implements Consumer<TokenInfoData> {
    final ApiServiceImpl service;

    TokenSaveConsumer(ApiServiceImpl service) {
        this.service = service;
    }

    @Override
    public void accept(TokenInfoData tokenInfo) throws Exception {
        synchronized (ApiServiceImpl.class) {
            service.cachedTokenObservable = null;
        }
        // A null token or a zero expiresIn skips saving and the timer, but the cache has still
        // been cleared.
        if (tokenInfo != null && tokenInfo.getExpiresIn() != 0L) {
            TokenStore.getInstance().saveToken(tokenInfo);
            TokenRefreshTimer.getInstance().startCheck(tokenInfo.getExpiresIn());
            Logger2.debug("Token_Proxy", "expiresIn=" + tokenInfo.getExpiresIn());
        }
    }
}
