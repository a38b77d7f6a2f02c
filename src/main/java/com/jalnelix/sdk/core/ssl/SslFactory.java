package com.jalnelix.sdk.core.ssl;

import com.jalnelix.sdk.core.api.SslSocketFactoryProvider;

import javax.net.ssl.SSLSocketFactory;

/**
 * TLS socket factory for the face-detection client (same system-trust factory as the API client).
 */
public class SslFactory {

    private SslFactory() {
    }

    public static SSLSocketFactory getSocketFactory() {
        return SslSocketFactoryProvider.get();
    }
}
