/*
 * Decides whether a TLS hostname is acceptable by handing each check to the platform's default
 * verifier, so its answers match HttpsURLConnection's standard rule.
 */
package com.jalnelix.sdk.core;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class DefaultHostnameVerifier implements HostnameVerifier {

    final com.jalnelix.sdk.core.JalnelixAPIManagerV2Impl service;

    DefaultHostnameVerifier(com.jalnelix.sdk.core.JalnelixAPIManagerV2Impl service) {
        this.service = service;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // The default verifier is looked up on every call, so a later
        // HttpsURLConnection.setDefaultHostnameVerifier change also applies here.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
