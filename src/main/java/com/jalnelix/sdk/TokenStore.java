/*
 * Saves one TokenInfoData as JSON in a private SharedPreferences file, along with the wall-clock
 * millis of the save, and caches the token in memory. saveToken writes the cache, the JSON and the
 * start time, then blocks on commit. getToken reads the JSON only while the cache is null.
 * isTokenValid checks the time since the stored start time against the token's expiresIn seconds,
 * with a 2000 ms margin. clearToken drops the cache and the JSON but keeps the start time.
 */
package com.jalnelix.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.log.Logger2;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.modelv2.TokenInfoData;
import com.jalnelix.utils.Utils;
import com.google.gson.Gson;

/**
 * token 持久化
 */
public class TokenStore {
    private static TokenStore instance;
    /**
     * Holds two keys: the token JSON and the save time as a decimal millis string.
     */
    private SharedPreferences prefs;
    private Gson gson = Utils.getGSON();
    private TokenInfoData tokenInfo;

    private TokenStore(Context contextImpl) {
        prefs = contextImpl.getSharedPreferences("sp_jalnelix_token_name", Context.MODE_PRIVATE);
    }

    /**
     * Built from JalnelixSDKManager's app context on the first call, so that context has to be
     * available before any token access.
     */
    public static TokenStore getInstance() {
        if (instance == null) {
            synchronized (TokenStore.class) {
                instance = new TokenStore(JalnelixSDKManager.getAppContext());
            }
        }
        return instance;
    }

    public synchronized void saveToken(TokenInfoData _token) {
        this.tokenInfo = _token;
        String value = gson.toJson(_token, TokenInfoData.class);
        prefs.edit()
            .putString("sp_jalnelix_token", value)
            .putString("sp_jalnelix_start_time", System.currentTimeMillis() + "")
            .commit();
    }

    public synchronized TokenInfoData getToken() {
        if (tokenInfo == null) {
            String val = prefs.getString("sp_jalnelix_token", "");
            if (!TextUtils.isEmpty(val)) {
                tokenInfo = gson.fromJson(val, TokenInfoData.class);
            }
        }
        return tokenInfo;
    }

    public long getStartTime() {
        // Returns 0 when no token was ever saved, so the elapsed time in isTokenValid equals the
        // whole epoch time and the check fails.
        return Long.valueOf(prefs.getString("sp_jalnelix_start_time", "0"));
    }

    public boolean isTokenValid() {
        TokenInfoData info = TokenStore.getInstance().getToken();
        if (info == null) {
            Logger2.debug("token == null");
            return false;
        }

        try {
            // 提前 2000 毫秒视为过期
            long currentCostTime = System.currentTimeMillis() - TokenStore.getInstance().getStartTime() + 2000;
            long tokenCostTime = Long.valueOf(TokenStore.getInstance().getToken().getExpiresIn()) * 1000;
            boolean isValid = currentCostTime < tokenCostTime;
            Logger2.debug("token isValid " + isValid);
            return isValid;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void clearToken() {
        tokenInfo = null;
        if (prefs.contains("sp_jalnelix_token")) {
            prefs.edit().remove("sp_jalnelix_token").commit();
        }
    }
}
