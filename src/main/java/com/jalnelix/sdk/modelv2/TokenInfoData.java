package com.jalnelix.sdk.modelv2;

/**
 * Door-SDK bean. Gson fills the fields by name from the reply JSON.
 */
public class TokenInfoData {
    private long expiresIn;
    private String signKey;
    private String token;

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getSignKey() {
        return signKey;
    }

    public String getToken() {
        return token;
    }
}
