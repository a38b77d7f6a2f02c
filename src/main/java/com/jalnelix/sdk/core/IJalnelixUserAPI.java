package com.jalnelix.sdk.core;

/**
 * What the SDK knows about the signed-in user: ids from the login reply, token and sign key from
 * the open-auth token reply. Each getter answers null when that piece is not known yet.
 */
public interface IJalnelixUserAPI {
    String getOpenId();

    String getSignKey();

    String getToken();

    String getUserId();
}
