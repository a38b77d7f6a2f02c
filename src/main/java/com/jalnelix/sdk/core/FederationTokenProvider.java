/*
 * Credential provider for the OSS client that asks OssClientHelper for a federation token each
 * time the SDK requests one, so the current OssConfig credentials are used.
 */
package com.jalnelix.sdk.core;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

class FederationTokenProvider extends OSSFederationCredentialProvider {

    final OssClientHelper client;

    FederationTokenProvider(OssClientHelper client) {
        super();
        this.client = client;
    }

    @Override
    public OSSFederationToken getFederationToken() {
        return client.buildFederationToken();
    }

}
