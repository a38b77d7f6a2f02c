/*
 * Process-wide entry point of the SDK. initSDK lazily builds one singleton that holds the
 * application context, the API manager and the user API, while credentials, timeouts and feature
 * flags live in static fields. The instance is created by the first initSDK call that finds none;
 * later calls leave both it and the credentials unchanged. The getters for the API objects and the
 * app context throw until initialization has happened, while the credential, timeout and flag
 * getters simply return their current static values.
 */
package com.jalnelix.sdk.core;

import app.log.LogSink;
import app.log.Logger2;

import android.app.Application;
import android.content.Context;

import com.jalnelix.sdk.ActivityLifecycleMonitor;
import com.jalnelix.sdk.JalnelixUserApi;
import com.jalnelix.sdk.core.adapter.JalnelixAPIManagerAdapter;
import com.jalnelix.sdk.model.ForegroundNotificationStyle;
import com.jalnelix.sdk.systemrom.SystemParm;

import org.webrtc.videoengine.CameraController;

public class JalnelixSDKManager {

    /**
     * Set only when the application context is an Application; otherwise it stays null and
     * getActivityCallbacks returns null.
     */
    private ActivityLifecycleMonitor activityCallbacks;
    /**
     * Read through isAutoCreateVideoEngine and isAutoRunLoop; both flags default to true until a
     * setter changes them.
     */
    private static boolean autoCreateVideoEngine = true;
    private static boolean autoRunLoop = true;
    private static Context appContext;
    private static String appId;

    /** 追加的私密参数信息 */
    private static String appSecretExtra;

    /**
     * The timeouts are 0 until setTimeout runs; they are only stored here and read back through
     * the getters.
     */
    private static int connectTimeout;
    /**
     * volatile, so the double-checked locking in createInstance publishes the fully built instance
     * to other threads.
     */
    private static volatile JalnelixSDKManager instance;
    private static int readTimeout;
    private static String secretKey;
    private static int writeTimeout;
    private IJalnelixAPIManagerV2 apiManager;
    private static ForegroundNotificationStyle foregroundStyle;
    private IJalnelixUserAPI userApi;

    private JalnelixSDKManager(Context context) {
        appContext = context.getApplicationContext();
        CameraController.checkCameraDevice(context);
        // SystemParm is initialized inside the constructor, which is why createInstance can read
        // the app ID and secret key from it right after construction.
        SystemParm.instance().init(context);
        this.apiManager = new JalnelixAPIManagerV2Delegate();
        this.userApi = new JalnelixUserApi();
        // LogSink.flush runs only if debug is already enabled, so setDebug(true) must be called
        // before initSDK for the flush to happen.
        if (Logger2.debugEnabled) {
            LogSink.flush();
        }
        // registerActivityLifecycleCallbacks exists only on Application, so a plain Context skips
        // lifecycle monitoring.
        if (appContext instanceof Application) {
            this.activityCallbacks = new ActivityLifecycleMonitor();
            ((Application) appContext).registerActivityLifecycleCallbacks(this.activityCallbacks);
        }
    }

    /**
     * outerParams true means the caller has already stored appId and secretKey; false reads both
     * from SystemParm. Either way the values are applied only when this call creates the instance.
     */
    private static void createInstance(Context context, boolean outerParams) {
        if (instance == null) {
            synchronized (JalnelixSDKManager.class) {
                if (instance == null) {
                    instance = new JalnelixSDKManager(context);
                    if (!outerParams) {
                        appId = SystemParm.instance().getJalneLixAppID();
                        secretKey = SystemParm.instance().getJalneLixSecretkey();
                    }
                }
            }
        }
    }

    public static String getAppId() {
        return appId;
    }

    public static String getSecretKey() {
        return secretKey;
    }

    public static int getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * Throws a RuntimeException through checkInitialized if called before any initSDK.
     */
    public static IJalnelixAPIManagerV2 getAPIManager() {
        checkInitialized(instance);
        return instance.apiManager;
    }

    public static ActivityLifecycleMonitor getActivityCallbacks() {
        return instance == null ? null : instance.activityCallbacks;
    }

    public static int getReadTimeout() {
        return readTimeout;
    }

    /**
     * 获取doordu-user相关接口类对象
     * @return 接口类对象
     */
    public static IJalnelixUserAPI getJalneLixUserAPI() {
        checkInitialized(instance);
        return instance.userApi;
    }

    public static IJalnelixAPIManager getJalnelixAPIManager() {
        checkInitialized(instance);
        // Builds a new adapter on every call, each one wrapping the same shared apiManager.
        return new JalnelixAPIManagerAdapter(instance.apiManager);
    }

    public static String getAppSecretExtra() {
        return appSecretExtra;
    }

    public static int getWriteTimeout() {
        return writeTimeout;
    }

    /**
     * Takes the app ID and secret key from SystemParm rather than from the caller.
     */
    public static void initSDK(Context context) {
        createInstance(context, false);
    }

    public static boolean isAutoCreateVideoEngine() {
        return autoCreateVideoEngine;
    }

    public static boolean isAutoRunLoop() {
        return autoRunLoop;
    }

    public static void setAutoCreateVideoEngine(boolean autoCreateVideoEngine) {
        JalnelixSDKManager.autoCreateVideoEngine = autoCreateVideoEngine;
    }

    public static void setAutoRunLoop(boolean autoRunLoop) {
        JalnelixSDKManager.autoRunLoop = autoRunLoop;
    }

    /**
     * @param enable 是否开启debug模式
     */
    public static void setDebug(boolean enable) {
        // A static flag, so it can be set before or after initSDK; the constructor checks it only
        // once.
        Logger2.debugEnabled = enable;
    }

    public static void setForegroundNotificationStyle(ForegroundNotificationStyle style) {
        foregroundStyle = style;
    }

    public static void setTimeout(int connectTimeout, int readTimeout, int writeTimeout) {
        JalnelixSDKManager.connectTimeout = connectTimeout;
        JalnelixSDKManager.readTimeout = readTimeout;
        JalnelixSDKManager.writeTimeout = writeTimeout;
    }

    /*****************************************************
     *
     *      初始化doordu sdk.
     *      Init jalnelix sdk.
     *
     ****************************************************/

    /**
     *
     *@param context 当前应用的的context.
     *@param appId 集成后台的应用id.
     *@param appKey 集成后台的应用秘钥.
     */
    public static void initSDK(Context context, String appId, String appKey) {
        // Once an instance exists, this guard ignores repeated calls. For example, initSDK(ctx,
        // "a", "k") followed by initSDK(ctx, "b", "k2") keeps appId "a".
        if (instance == null) {
            JalnelixSDKManager.appId = appId;
            JalnelixSDKManager.secretKey = appKey;
            createInstance(context, true);
        }
    }

    /**
     *
     *@param context 当前应用的的context.
     *@param appId 集成后台的应用id.
     *@param appKey 集成后台的应用秘钥.
     *@param appSecretExtra 追加的私密参数信息.
     */
    public static void initSDK(Context context, String appId, String appKey, String appSecretExtra) {
        if (instance == null) {
            // Only this overload sets appSecretExtra; the other initSDK variants never touch it,
            // so it stays null unless this one ran first.
            JalnelixSDKManager.appSecretExtra = appSecretExtra;
            JalnelixSDKManager.appId = appId;
            JalnelixSDKManager.secretKey = appKey;
            createInstance(context, true);
        }
    }


    public static Context getAppContext() {
        // Checks appContext rather than instance; appContext is assigned first thing in the
        // constructor.
        checkInitialized(appContext);
        return appContext;
    }

    /**
     * Fails fast with a RuntimeException on null, for example when getAPIManager() is called
     * before initSDK.
     */
    private static void checkInitialized(Object obj) {
        if (obj == null) {
            throw new RuntimeException("SDK Application not initial yet");
        }
    }

}
