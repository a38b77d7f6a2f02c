/*
 * Sets up the Umeng SDK for analytics, sharing and push, and routes incoming push messages into
 * the app. init configures the SDK and installs the message and click handlers through
 * pushAdvancedFunction. It then registers for a device token and, once registration succeeds,
 * starts the vendor push service through XPush. A tapped notification's raw JSON goes through
 * GalaxyPushReceiver back into the callback set in init, which parses it into a UMessage and opens
 * MainActivity with the message extras. Vendor channels are registered only in the main process.
 */
package com.sytenia.neighborhood.xpush;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.galvivik.xinghe.push.GalaxyPushReceiver;
import com.sytenia.neighborhood.utils.AppUtils;
import com.sytenia.neighborhood.xpush.config.XPush;
import com.elmemex.mvvm.ui.main.MainActivity;
import com.elmemex.mvvm.util.NotificationChannelUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.MsgConstant;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import java.util.Map;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.json.JSONException;
import org.json.JSONObject;

public class UmengHelper {
    private static final String TAG = "xpush";

    /**
     * Hands only the app key and a channel name to UMConfigure.preInit; the full setup happens in
     * init.
     */
    public static void preInit(Context context) {
        UMConfigure.preInit(context, PushConstants.APP_KEY, "Umeng");
    }

    /**
     * The context given here is captured by the registration and push callbacks and is later used
     * to start MainActivity, so it has to outlive this call.
     */
    public static void init(Context context) {
        // 初始化友盟
        UMConfigure.init(context,PushConstants.APP_KEY, PushConstants.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, PushConstants.MESSAGE_SECRET);
        UMConfigure.setLogEnabled(false);
        //设置用户页面访问统计方式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        //第三方平台SDK 设置
        PlatformConfig.setWeixin("YOUR_WX_APP_ID","YOUR_WX_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.galvivik.xinghe.fileprovider");

        //注册推送服务，每次调用register方法都会回调该接口
        PushAgent pushAgent = PushAgent.getInstance(context);
        //设置推送通知高级功能
        pushAdvancedFunction(context);

        // The Umeng deviceToken is only logged. The token sent to the backend comes from the
        // vendor SDK inside XPush.startXPushService.
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.e(TAG, "umeng push deviceToken --> " + deviceToken);
                XPush.instance().startXPushService(context);
            }

            @Override
            public void onFailure(String s, String s1) {
                // Failure is only logged; there is no retry here, so XPush is not started in this
                // case.
                Log.e(TAG, "register failure：--> code:" + s + ",desc:" + s1);
            }
        });

        //收到的推送内容解析为UMessage后分发
        GalaxyPushReceiver.getInstance().setPushCallback(new GalaxyPushReceiver.PushCallback() {
            @Override
            public void onReceivePush(String token) {
                try {
                    // The string is the raw JSON of a UMessage, as forwarded by openActivity
                    // below. Malformed JSON is printed and dropped, so no page opens.
                    UMessage umsg = new UMessage(new JSONObject(token));
                    dispatchPush(context, umsg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Vendor channels register only in the main process, not once per app process.
        if(isMainProcess(context)){
            registerDeviceChannel(context);
        }
    }

    /**
     * Example: extras {"data":"x","k":""} produce an intent with from=1 and data="x". k is skipped
     * because empty values are not copied.
     */
    private static void dispatchPush(Context context, UMessage msg) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("from",1);
        // Started from the application context, so FLAG_ACTIVITY_NEW_TASK on every level. CLEAR_TOP
        // reuses an existing MainActivity and removes activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With no extras, MainActivity opens with only the "from" marker.
        if (msg.extra != null) {
            for (Map.Entry<String, String> entry : msg.extra.entrySet()) {
                if (!TextUtils.isEmpty(entry.getValue())) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    intent.putExtra(key, value);
                }
            }
        }
        context.startActivity(intent);
    }


    /**
     * The Huawei registration takes an Application, so the application context is cast; the other
     * three take the plain context.
     */
    private static void registerDeviceChannel(Context context) {
        // 小米通道
        MiPushRegistar.register(context, PushConstants.MI_ID, PushConstants.MI_KEY);
        //华为通道
        HuaWeiRegister.register((Application) context.getApplicationContext());
        //OPPO通道
        OppoRegister.register(context, PushConstants.OPPO_KEY, PushConstants.OPPO_SECRET);
        //VIVO通道
        VivoRegister.register(context);
    }


    /**
     * Delegates to UMUtils.isMainProgress.
     */
    public static boolean isMainProcess(Context context){
        return UMUtils.isMainProgress(context);
    }


    /**
     * 设置推送通知高级功能
     */
    private static void pushAdvancedFunction(Context context) {
        // Must run before register in init so the handlers below are already in place when
        // messages arrive.
        PushAgent pushAgent = PushAgent.getInstance(context);
        //通知的呼吸灯和震动由SDK控制开启
        pushAgent.setNotificationPlayLights(MsgConstant.NOTIFICATION_PLAY_SDK_ENABLE);
        pushAgent.setNotificationPlayVibrate(MsgConstant.NOTIFICATION_PLAY_SDK_ENABLE);
        //设置通知栏显示的通知条数
        pushAgent.setDisplayNotificationNumber(0);
        // 设置消息接收处理类和托盘点击处理类
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                Log.i(TAG, "UmengMessageHandler getNotification");
                try {
                    // Extras are only written to the log. Whatever the foreground state, the
                    // notification comes from NotificationChannelUtils with the message title and
                    // text.
                    if (msg.extra != null) {
                        for (Map.Entry<String, String> entry : msg.extra.entrySet()) {
                            String key = entry.getKey();
                            Log.i(TAG, "UMessage msg entry -->key=" + key + "value=" + entry.getValue());
                            if ("data".equals(key)) {
                                if (AppUtils.isAppForeground(context)) {
                                    Log.i(TAG, "isAppForeground app处于前台，将直接打开视频通话");
                                } else {
                                    Log.i(TAG, "isAppForeground app不前台，将点击通知栏后打开。");
                                }
                                continue;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return NotificationChannelUtils.getAppNotification(context, msg.title, msg.text);
            }

            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                // The SDK's default handling runs first; the raw message is logged afterwards.
                super.dealWithNotificationMessage(context, msg);
                Log.i(TAG, "notification receiver:" + msg.getRaw().toString());
            }

            @Override
            public void dealWithCustomMessage(Context context, UMessage msg) {
                super.dealWithCustomMessage(context, msg);
                Log.i(TAG, "custom receiver:" + msg.getRaw().toString());
            }
        };
        pushAgent.setMessageHandler(messageHandler);

        //设置通知的打开处理
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void openActivity(Context context, UMessage uMessage) {
                // super.openActivity runs the SDK's default handling before the app's own routing.
                super.openActivity(context, uMessage);
                Log.i(TAG, "click openActivity: " + uMessage.getRaw().toString());
                // The app opens its own page: the message goes through GalaxyPushReceiver to dispatchPush.
                GalaxyPushReceiver.getInstance().onPush(uMessage.getRaw().toString());
            }


            @Override
            public void launchApp(Context context, UMessage uMessage) {
                super.launchApp(context, uMessage);
                Log.i(TAG, "click launchApp: " + uMessage.getRaw().toString());
                // Calls the dismissNotification override on this same handler, so that path logs
                // as well.
                dismissNotification(context, uMessage);
                //清除通知栏的消息
            }

            @Override
            public void dismissNotification(Context context, UMessage uMessage) {
                super.dismissNotification(context, uMessage);
                Log.i(TAG, "click dismissNotification: " + uMessage.getRaw().toString());
            }
        });
    }

}
