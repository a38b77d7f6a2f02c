package com.jalnelix.sdk.core;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Hostname check for the face-detection client: the platform's default HTTPS check.
 */
class FaceDetectorHostnameVerifier implements HostnameVerifier {
    final FaceDetector owner;

    FaceDetectorHostnameVerifier(FaceDetector owner) {
        this.owner = owner;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
