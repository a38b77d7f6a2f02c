/*
 * Checks HTTPS host names by delegating to the platform's default HttpsURLConnection verifier, and
 * returns whatever that verifier decides. It keeps a reference to the HttpManager2 that installed
 * it.
 */
package com.jalnelix.sdk.core.api;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class SystemHostnameVerifier implements HostnameVerifier {
    final HttpManager2 owner;

    SystemHostnameVerifier(HttpManager2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean verify(String s, SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }
}
