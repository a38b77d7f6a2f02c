/*
 * Holds broadcast action and receiver name constants, and reads the host app's package name from
 * the SDK's application context.
 */
package com.jalnelix.sdk;

import com.jalnelix.sdk.core.JalnelixSDKManager;

public class Contants {

    public static final String CALLBACK_TO_RECEIVER = "com.doordusdk.mobile.push";

    public static final String ACTION_CALLSTATE = "com.jalnelix.call.state";

    public static String getAppPackageName() {
        final String pkgName = JalnelixSDKManager.getAppContext().getPackageName();
        return pkgName;
    }

}
