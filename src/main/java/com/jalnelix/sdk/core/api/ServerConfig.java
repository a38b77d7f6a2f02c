/*
 * Chooses the server base URL when constructed. A non-empty app-secret extra, or else the
 * JALNELIX_SERVICE config entry, names one of three service keys. Anything else falls back to the
 * formal URL, and a door.server.base system property replaces the result.
 */
package com.jalnelix.sdk.core.api;

import android.content.Context;
import android.text.TextUtils;

import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.utils.Utils;

public class ServerConfig {
    public String url;

    public ServerConfig(Context context) {
        if (this.url == null || this.url.isEmpty()) {
            String extra;
            // A non-empty app-secret extra takes precedence over the JALNELIX_SERVICE config entry.
            if (TextUtils.isEmpty(JalnelixSDKManager.getAppSecretExtra())) {
                extra = Utils.getConfigString(context, "JALNELIX_SERVICE");
            } else {
                extra = JalnelixSDKManager.getAppSecretExtra();
            }
            // Matching ignores case, so "beta_service" selects the beta URL; an unknown key leaves
            // url unset.
            if (extra != null) {
                if (extra.equalsIgnoreCase("BETA_SERVICE")) {
                    url = "https://beta.api.example:8009";
                } else if (extra.equalsIgnoreCase("FORMAL_SERVICE")) {
                    url = "https://api.example";
                } else if (extra.equalsIgnoreCase("TEST_SERVICE")) {
                    url = "http://10.0.94.90:8092";
                }
            }
            // A null or unrecognised key reaches here with no URL and gets the formal one; the
            // system property read afterwards, when set, overrides even this fallback.
            if (TextUtils.isEmpty(this.url)) {
                url = "https://api.example";
            }
            // A test points the SDK at a local stand-in with -Ddoor.server.base=http://127.0.0.1:PORT
            url = System.getProperty("door.server.base", url);
        }
    }
}
