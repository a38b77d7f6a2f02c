/*
 * Keeps push-service settings in a private SharedPreferences file: one push token per phone vendor
 * and a flag for the outcome of a logout request. saveToken and getToken ask SystemParm for the
 * current ROM and route to the matching vendor key, and the vendor-specific getters and setters
 * can also be called directly. One instance per process is kept in a static field, created on the
 * first instance call.
 */
package com.sytenia.neighborhood.xpush.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnelix.sdk.systemrom.RomFactory;
import com.jalnelix.sdk.systemrom.SystemParm;

public class XPushPre {
    /**
     * The check-then-create in instance is not synchronized, so two threads calling it together
     * could each build an instance.
     */
    private static XPushPre mXPushPre;
    private Context context;
    private SharedPreferences sharedPreferences;

    private XPushPre(Context context) {
        this.context = context;
        // All keys below live in this one file, so vendor tokens and the logout flag share
        // storage.
        sharedPreferences = context.getSharedPreferences("XPush_config", Context.MODE_PRIVATE);
    }

    /**
     * Only the first caller's context is kept; later calls ignore their argument.
     */
    public static XPushPre instance(Context context) {
        if (mXPushPre == null)
            mXPushPre = new XPushPre(context);
        return mXPushPre;
    }

    /*************************保存Token ******************************************/
    private static final String HUAWEI_TOKEN_KEY = "huawei_token";
    private static final String XIAOMI_TOKEN_KEY = "xiaomi_token";
    private static final String MEIZU_TOKEN_KEY = "meizu_token";

    /**
     * 保存 Token
     */
    public void saveToken(String token){
        RomFactory romFactory = SystemParm.instance().getRomFactory();
        if(romFactory == RomFactory.HUAWEI){
            saveHuaWeiToken(token);
        }else if(romFactory == RomFactory.MIUI){
            saveXiaoMiToken(token);
        }else if(romFactory == RomFactory.MEIZU){
            saveXiaoMiToken(token);
        }
    }

    /**
     * 获取 token
     */
    public String getToken(){
        // For any ROM other than HUAWEI or MIUI this returns null, as it also does when nothing
        // has been saved yet under the chosen key.
        RomFactory romFactory = SystemParm.instance().getRomFactory();
        if(romFactory == RomFactory.HUAWEI){
            return getHuaWeiToken();
        }else if(romFactory == RomFactory.MIUI){
            return getXiaoMiToken();
        }
        return null;
    }

    /**
     * 服务器反馈请求logout失败
     */
    public void requestLogoutFailer(){
        // commit writes to disk before returning, so the flag can be read back right away; the
        // token setters use apply, which writes in the background.
        sharedPreferences.edit().putBoolean(REQUEST_LOGOUT_KEY,false).commit();
    }

    public boolean getRequestLogout(){
        // An absent flag reads as false, so after clearRequestLogoutStatus this cannot tell "never
        // asked" from "failed".
        return sharedPreferences.getBoolean(REQUEST_LOGOUT_KEY,false);
    }

    /**
     * 服务器反馈请求logout成功
     */
    public void requestLogoutSucc(){
        sharedPreferences.edit().putBoolean(REQUEST_LOGOUT_KEY,true).commit();
    }

    /**
     * 清除logout请求状态
     */
    public void clearRequestLogoutStatus(){
        // Removes the key rather than storing false, which leaves the file as if no logout had
        // been requested.
        sharedPreferences.edit().remove(REQUEST_LOGOUT_KEY).commit();
    }

    /*************************保存Token ******************************************/
    private static final String REQUEST_LOGOUT_KEY = "request_logout_succ";
    // 保存 华为手机Push的TOKEN
    public void saveHuaWeiToken(String token){
        // apply updates the in-memory preferences at once, so a following getter sees the token
        // even before the disk write finishes.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(HUAWEI_TOKEN_KEY, token);
        editor.apply();
    }
    // 保存 XiaoMi手机Push的TOKEN
    public void saveXiaoMiToken(String token){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(XIAOMI_TOKEN_KEY, token);
        editor.apply();
    }
    // 保存 MeiZu手机Push的TOKEN
    public void saveMeiZuToken(String token){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(MEIZU_TOKEN_KEY, token);
        editor.apply();
    }
    // 获取 XiaoMi手机Push的TOKEN
    public String getXiaoMiToken(){
        // Returns null when no token has been stored under this key.
        return sharedPreferences.getString(XIAOMI_TOKEN_KEY,null);
    }
    // 获取 HuaWei手机Push的TOKEN
    public String getHuaWeiToken(){
        return sharedPreferences.getString(HUAWEI_TOKEN_KEY,null);
    }
    // 获取 MeiZu手机Push的TOKEN
    public String getMeiZuToken(){
        return sharedPreferences.getString(MEIZU_TOKEN_KEY,null);
    }
}
