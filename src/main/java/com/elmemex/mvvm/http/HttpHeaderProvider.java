/*
 * Assembles the HTTP headers for outgoing requests from the login state, the app version and the
 * device build fields. A single shared instance is reached through getInstance. getHeaders builds
 * a fresh Headers set on every call, so a token gained after login shows up on the next request.
 */
package com.elmemex.mvvm.http;

import android.os.Build;

import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.utils.DeviceUtil;

import okhttp3.Headers;

public class HttpHeaderProvider {


    /**
     * The instance is created once, when this holder class is first loaded by the first
     * getInstance call.
     */
    private static class HttpHeaderProviderHolder {
        private static final HttpHeaderProvider INSTANCE = new HttpHeaderProvider();
    }

    public static HttpHeaderProvider getInstance() {
        return HttpHeaderProviderHolder.INSTANCE;
    }

    //可以动态变化headers
    public Headers getHeaders() {
        NeighborApplication neighborApplication = NeighborApplication.getInstance();
        // The token stays empty when nobody is logged in, so the USERTOKEN header is still sent,
        // with an empty value.
        String token = "";
        if (neighborApplication.isLogin()) {
            token = neighborApplication.getUser_2().getToken();
        }
        return new Headers.Builder()
                .add("USERTOKEN", token)
                .add("platform", "android")
                .add("versionCode", DeviceUtil.getAppVersionCode(neighborApplication) + "")
                .add("versionName", DeviceUtil.getAppVersionName(neighborApplication))
                .add("brand", Build.BRAND)
                .add("model", Build.MODEL)
                .add("manufacturer", Build.MANUFACTURER)
                .add("Content-Type", "application/json").build();
    }

}
