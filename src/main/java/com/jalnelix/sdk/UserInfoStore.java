/*
 * Stores the user's nation code, phone and open id, plus a topic set, in a private
 * SharedPreferences file; TopicManager uses it to persist topics. Each string getter caches its
 * value in a field and rereads storage while that field is null or empty. saveUser and setTopics
 * write with apply. clear empties the caches and removes the four keys with a blocking commit.
 */
package com.jalnelix.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jalnelix.sdk.core.JalnelixSDKManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 用户信息存储
 */
public class UserInfoStore {

    /**
     * Created lazily from JalnelixSDKManager's app context on the first getInstance call.
     */
    private static UserInfoStore instance;
    private SharedPreferences prefs;
    private Context context;

    private UserInfoStore(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("sp_userinfo_setting_name", Context.MODE_PRIVATE);
    }

    public static UserInfoStore getInstance() {
        if (instance == null) {
            synchronized (UserInfoStore.class) {
                instance = new UserInfoStore(JalnelixSDKManager.getAppContext());
            }
        }
        return instance;
    }

    /**
     * apply() writes asynchronously; the cached fields are updated to the saved values.
     */
    public void saveUser(String nationCode, String phone, String openId) {
        this.nationCode = nationCode;
        this.phone = phone;
        this.openId = openId;
        prefs.edit().putString("sp_nation_code_key", nationCode)
                // 手机号
                .putString("sp_phone_key", phone)
                // OpenId
                .putString("sp_open_id_key", openId)
                .apply();
    }

    private String phone, openId, nationCode;

    public String getNationCode() {
        // A missing key yields "" rather than null, and an empty value is read again from prefs on
        // each call.
        if (TextUtils.isEmpty(nationCode)) {
            nationCode = prefs.getString("sp_nation_code_key", "");
        }
        return nationCode;
    }

    public String getOpenId() {
        if (TextUtils.isEmpty(openId)) {
            openId = prefs.getString("sp_open_id_key", "");
        }
        return openId;
    }

    public String getPhone() {
        if (TextUtils.isEmpty(phone)) {
            phone = prefs.getString("sp_phone_key", "");
        }
        return phone;
    }

    public List<String> getTopics() {
        // Copies into a new ArrayList so that TopicManager can add or remove names without
        // touching the stored set instance.
        Set<String> set = prefs.getStringSet("sp_topic_key", new HashSet<String>());
        List<String> list = new ArrayList<>(set);
        return list;
    }

    public UserInfoStore setTopics(List<String> topics) {
        // A HashSet drops duplicates and order, so ["a","b","a"] is stored as {a,b}; topics must
        // not be null.
        Set<String> set = new HashSet<>(topics);
        prefs.edit().putStringSet("sp_topic_key", set).apply();
        return this;
    }

    /**
     * Does not touch TopicManager's in-memory list, which keeps its names until
     * TopicManager.reset.
     */
    public void clear() {
        phone = null;
        openId = null;
        nationCode = null;
        SharedPreferences.Editor edit = prefs.edit();
        if (prefs.contains("sp_topic_key")) {
            edit.remove("sp_topic_key");
        }
        if (prefs.contains("sp_nation_code_key")) {
            edit.remove("sp_nation_code_key");
        }
        if (prefs.contains("sp_phone_key")) {
            edit.remove("sp_phone_key");
        }
        if (prefs.contains("sp_open_id_key")) {
            edit.remove("sp_open_id_key");
        }
        edit.commit();
    }
}
