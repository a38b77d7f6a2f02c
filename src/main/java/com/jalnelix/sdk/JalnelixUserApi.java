/*
 * Reads the current user's open id, user id, token and sign key from the LoginInfoStore and
 * TokenStore singletons, and returns null when the token or login info is absent.
 */
package com.jalnelix.sdk;

import com.jalnelix.sdk.core.IJalnelixUserAPI;
import com.jalnelix.sdk.modelv2.LoginInfo;
import com.jalnelix.sdk.modelv2.TokenInfoData;

public class JalnelixUserApi implements IJalnelixUserAPI {
    @Override
    public String getOpenId() {
        // getLoginInfo rebuilds from preferences when nothing is cached, so a store that was never
        // saved gives an empty open id here rather than null.
        LoginInfo loginInfo = LoginInfoStore.getInstance().getLoginInfo();
        if (loginInfo!=null){
            return loginInfo.getSdkInfo().getOpenId();
        }
        return null;
    }

    @Override
    public String getSignKey() {
        TokenInfoData token = TokenStore.getInstance().getToken();
        if (token!=null){
            return token.getSignKey();
        }
        return null;
    }
    @Override
    public String getToken() {
        TokenInfoData token = TokenStore.getInstance().getToken();
        if (token!=null){
            return token.getToken();
        }
        return null;
    }

    @Override
    public String getUserId() {
        LoginInfo.SipInfoData sdkInfo = LoginInfoStore.getInstance().getLoginInfo().getSdkInfo();
        if (sdkInfo != null){
            return sdkInfo.getUserId();
        }
        return null;
    }
}
