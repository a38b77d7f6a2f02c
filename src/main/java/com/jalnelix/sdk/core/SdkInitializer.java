package com.jalnelix.sdk.core;

import android.content.Context;
import android.content.Intent;

import com.jalnelix.sdk.TokenStore;

/**
 * Entry points the phone service and the register receiver use to bring the SDK up on their own
 * (for example when the system restarts the service before the app called initSDK).
 */
public class SdkInitializer {

    private SdkInitializer() {
    }

    /**
     * Initializes the SDK from the manifest meta-data. Does nothing once initSDK has run.
     */
    public static void initialize(Context context) {
        JalnelixSDKManager.initSDK(context);
    }

    /**
     * Restarts the token refresh check for a token that is still valid, so a restarted service
     * keeps refreshing it before it expires.
     */
    public static void start(Context context) {
        TokenStore store = TokenStore.getInstance();
        if (store.isTokenValid()) {
            long left = store.getToken().getExpiresIn()
                    - (System.currentTimeMillis() - store.getStartTime()) / 1000;
            TokenRefreshTimer.getInstance().startCheck(Math.max(left, 3));
        }
    }

    /**
     * SipRegisterListener marks its retry broadcasts with the extra sip_register=retry.
     */
    public static boolean isRetryIntent(Intent intent) {
        return intent != null && "retry".equals(intent.getStringExtra("sip_register"));
    }
}
