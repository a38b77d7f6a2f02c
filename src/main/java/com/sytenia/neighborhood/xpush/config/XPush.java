/*
 * Starts and stops the device vendor's push service, chosen from the ROM that SystemParm reports,
 * and hands each vendor token to IJalnelixAPIManager.bindPush. startXPushService reads the token
 * directly for HUAWEI and MIUI and through callbacks for VIVO and OPPO; each of these paths ends
 * in postPushToken, while MEIZU only registers. stopXpush follows the same ROM branches to undo
 * registration. One lazily created instance is shared; it holds the current TokenConfig and a
 * token list guarded by obj2.
 */
package com.sytenia.neighborhood.xpush.config;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.IJalnelixAPIManager;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.systemrom.RomFactory;
import com.jalnelix.sdk.systemrom.SystemParm;
import com.sytenia.lib_door_duodu.JalnelixSdkHelper;
import com.sytenia.neighborhood.xpush.PushConstants;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.hms.aaid.HmsInstanceId;
import com.meizu.cloud.pushsdk.PushManager;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;

public class XPush {
    private static final int TRY_SUBMIT_DELAY = 5 * 1000;
    private static final String XPUSH_TAG = "XPush";
    private static XPush xPush;

    private RequstLogoutStatus requstLogoutStatus = RequstLogoutStatus.none;

    public Object obj1 = new Object();
    /**
     * obj2 is the lock clearToken takes before it clears mSubmitTokenList.
     */
    public Object obj2 = new Object();

    String TAG = "xpush";

    public RequstLogoutStatus getRequstLogoutStatus() {
        return requstLogoutStatus;
    }

    private TokenConfig mTokenConfig = null;
    private ArrayList<TokenConfig> mSubmitTokenList = new ArrayList<>();

    private XPush() {
    }

    /**
     * Synchronized, so two threads making the first call still get the same instance.
     */
    public static synchronized XPush instance() {
        if (xPush == null) {
            xPush = new XPush();
        }
        return xPush;
    }

    public void postPushToken(Context context, String token) {
        // TextUtils.isEmpty covers both null and "", so an empty id from any vendor branch is
        // dropped here.
        if (TextUtils.isEmpty(token)) {
            Log.e("Xpush", "push_token is null");
            return;
        }

        Log.e(TAG, "postPushToken pushId:" + token);
        IJalnelixAPIManager m = JalnelixSdkHelper.getInstance().getJalnelixAPIManager();
        // If the door SDK manager is not available, the token is dropped without a retry;
        // startXPushService must run again to resend it.
        if (m == null) {
            return;
        }
        // Success and failure are only logged; the result is not recorded in any TokenConfig.
        m.bindPush(token, new JalnelixAPICallBack<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("xpush", "多度推送token提交成功");
            }

            @Override
            public void onFailure(CustomerThrowable e) {
                Log.e("xpush", "多度推送token提交失败:" + e.toString());
            }
        });
    }

    public void startXPushService(Context context) {
        // The ROM decides the branch; any ROM not listed only logs.
        RomFactory romFactory = SystemParm.instance().getRomFactory();
        if (romFactory == RomFactory.HUAWEI) {
            //华为
            Log.i("xpush", "华为推送服务启动");
            try {
                String appId = "YOUR_HW_APP_ID";
                // The token is fetched synchronously on the caller's thread. Any exception,
                // including a failed fetch, is printed and nothing is posted.
                String token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
                Log.i(TAG, "startXPushService: 华为推送regId = " + token);
                postPushToken(context,token);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (romFactory == RomFactory.MEIZU) {
            //魅族
            Log.i("xpush", "MEIZU推送服务启动");

                       // Only registers; no token is posted from this branch.
                       PushManager.register(context, "YOUR_MEIZU_PUSH_APP_ID", "YOUR_MEIZU_PUSH_APP_KEY");

        } else if (romFactory == RomFactory.MIUI) {
            //小米
            Log.i("xpush", "小米推送服务启动");
            try {
                // The reg id is read right after registerPush. If none is available yet,
                // postPushToken's empty check drops it.
                MiPushClient.registerPush(context, PushConstants.MI_ID, PushConstants.MI_KEY);
                String strId = MiPushClient.getRegId(context);
                Log.e(TAG, "startXPushService: 小米推送regId = " + strId);
                postPushToken(context, strId);
            } catch (Exception e) {
                e.printStackTrace();
                Log.i(
                    "xpush", "小米推送启动出现了问题，机型：" + android.os.Build.MODEL + "," + android.os.Build.VERSION.SDK + "," + android.os.Build.VERSION.RELEASE
                );
            }
        } else if(romFactory == RomFactory.VIVO){
            // PushConfig配置对象初始化及相关配置使用
            PushConfig config = new PushConfig.Builder()
                .agreePrivacyStatement(true)    // 同意VIVO推送平台SDK隐私政策声明
                .build();
            PushClient pushClient = PushClient.getInstance(context);
            if (pushClient.isSupport()) {
                Log.e(TAG, "startXPushService: VIVO手机推送服务启动");
                try {
                    // If initialize fails, the exception is printed and turnOnPush still runs.
                    pushClient.initialize(config);
                } catch (VivoPushException e) {
                    e.printStackTrace();
                }
                // The reg id is queried inside the turnOnPush callback whatever the status value,
                // and it is posted only on query success.
                pushClient.turnOnPush(status -> {
                    Log.e(TAG, "onStateChanged: vivo " + status);
                    PushClient.getInstance(context).getRegId(new IPushQueryActionListener() {
                        @Override
                        public void onSuccess(String s) {
                            Log.e(TAG, "onStateChanged: " + s);
                            postPushToken(context, s);
                        }
                        @Override
                        public void onFail(Integer integer) {
                            String message = " 查询regid失败code= " + integer;
                            Log.d(TAG, " getRegId errorCode= " + message);
                        }
                    });
                });
            } else {
                Log.e(TAG, "startXPushService: 该vivo手机不支持消息推送服务");
            }
        } else if (romFactory == RomFactory.OPPO) {
            //OPPO 手机
            final Context finalCtx = context.getApplicationContext();
            //1、调用isSupportPush判断是否支持Push功能
            boolean isSupport = HeytapPushManager.isSupportPush(context);
            if (isSupport) {
                Log.e(TAG, "startXPushService: Oppo开启推送服务");
                HeytapPushManager.register(finalCtx, PushConstants.OPPO_KEY, PushConstants.OPPO_SECRET, new ICallBackResultService() {
                    @Override
                    public void onRegister(int i, String s, String s1, String s2) {
                        Log.e(TAG, "onRegister: i = " + i + ", s = " + s);
                        // Only result code 0 posts the returned id s; any other code is only
                        // logged.
                        switch (i) {
                            case 0:
                                postPushToken(finalCtx, s);
                                break;
                        }
                    }

                    // Errors, unregistration and status callbacks are ignored.
                    @Override
                    public void onError(int i, String s, String s1, String s2) {

                    }
                    @Override
                    public void onUnRegister(int i, String s, String s1) {

                    }
                    @Override
                    public void onSetPushTime(int i, String s) {

                    }
                    @Override
                    public void onGetPushStatus(int i, int i1) {

                    }
                    @Override
                    public void onGetNotificationStatus(int i, int i1) {

                    }
                });
            } else {
                Log.e(TAG, "startXPushService: Oppo不支持推送服务");
            }
        } else {
            Log.i("xpush", "杂牌手机不启动Xpush推送服务");
        }
    }

    public void stopXpush(Context context) {
        RomFactory romFactory = SystemParm.instance().getRomFactory();
        if (romFactory == RomFactory.HUAWEI) {
            try {
                Log.i("xpush", "停止华为推送服务");
                // deleteToken is given the Huawei token saved in XPushPre; any failure is printed
                // and swallowed.
                String key = XPushPre.instance(context).getHuaWeiToken();
                HmsInstanceId.getInstance(context).deleteToken(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (romFactory == RomFactory.MEIZU) {
            // This branch only logs; nothing is unregistered.
            Log.i("xpush", "停止MEIZU推送服务");
        } else if (romFactory == RomFactory.MIUI) {
            MiPushClient.unregisterPush(context);
        }
        else if(romFactory == RomFactory.VIVO){
            // The callback only logs, whatever the status.
            PushClient.getInstance(context).turnOffPush(status -> {
                Log.e(TAG, "停止vivo推送---》》" );
            });
        }
        else if (romFactory == RomFactory.OPPO) {
            //OPPO 手机
            //1、调用isSupportPush判断是否支持Push功能
            boolean isSupport = HeytapPushManager.isSupportPush(context);
            if (isSupport) {
                Log.e(TAG, "startXPushService: Oppo停止推送服务");
                HeytapPushManager.unRegister();
            } else {
                Log.e(TAG, "startXPushService: Oppo不支持推送服务");
            }
        } else {
            Log.i("xpush", "杂牌手机不启动Xpush推送服务");
        }
    }

    /**
     * 设置别名，目前只有小米有别名的设置
     */
    public void setAlias(Context context, String alias) {
        // Only MIUI devices get the alias; on every other ROM the call does nothing.
        if (SystemParm.instance().getRomFactory() == RomFactory.MIUI) {
            MiPushClient.setAlias(context, alias, null);
            Log.e(XPUSH_TAG, "alias=" + alias);
        }
    }



    public void clearToken() {
        synchronized (obj2) {
            mSubmitTokenList.clear();
        }
    }

    public TokenConfig getmTokenConfig() {
        return mTokenConfig;
    }

    /**
     * Replaces the current config only; mSubmitTokenList is left unchanged.
     */
    public void setmTokenConfig(TokenConfig mTokenConfig) {
        this.mTokenConfig = mTokenConfig;
    }
}
