/*
 * Central Android Application object that holds app-wide state and wires up the libraries when the
 * process starts. onCreate stores the singleton, restores the saved login from
 * NeighborPreferences, registers the door-SDK receivers and a lifecycle hook that styles each
 * activity's title bar, and initializes BLE scanning and crash reporting only after the first run.
 * The saved login JSON under "UserLoginStr", the in-memory User and the "IS_DOOR_DU_INIT" flag are
 * kept in step by parseUserInfo (called at startup and through handleLogin), updateUser and
 * logout. The role checks read the current user's community info, and getRequestQueue lazily
 * builds one Volley queue that sends requests through OkHttp.
 */
package com.sytenia.neighborhood;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import cn.wandersnail.ble.EasyBLE;
import cn.wandersnail.ble.ScanConfiguration;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.Room;
import com.drake.brv.utils.BRV;
import com.galvivik.xinghe.R;
import com.sytenia.lib_door_duodu.CallPhoneBroadcast;
import com.sytenia.lib_door_duodu.JalnelixSdkHelper;
import com.sytenia.neighborhood.jsonthread.OkHttpStack;
import com.sytenia.neighborhood.mainactivity.GuidePageActivity;
import com.sytenia.neighborhood.model.home.HouseKeeper;
import com.sytenia.neighborhood.model.user.User;
import com.sytenia.neighborhood.parking.AddCarActivity;
import com.sytenia.neighborhood.parking.ParkMonthCardActivity;
import com.sytenia.neighborhood.parking.ParkingCarNumPayActivity;
import com.sytenia.neighborhood.parking.ParkingTempStopActivity;
import com.sytenia.neighborhood.utils.DensityUtil;
import com.sytenia.neighborhood.utils.LogUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.utils.Utils;
import com.sytenia.neighborhood.volley.cache.CombineCache;
import com.sytenia.neighborhood.xpush.JalneLixSdkReceiver;
import com.sytenia.neighborhood.xpush.UmengHelper;
import com.sytenia.neighborhood.xpush.config.XPush;
import com.elmemex.mvvm.framework.HttpsUtils;
import com.elmemex.mvvm.ui.door.OpenDoorActivity;
import com.elmemex.mvvm.util.MMKVUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.crash.CaocConfig;
import me.goldze.mvvmhabit.http.interceptor.CacheInterceptor;
import me.goldze.mvvmhabit.utils.KLog;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import per.goweii.actionbarex.ActionBarEx;
import per.goweii.actionbarex.common.ActionBarCommon;

public class NeighborApplication extends BaseApplication {

    public String xllAuth;
    /**
     * Assigned in onCreate; getInstance() returns null before that, and NeighborPreferences'
     * constructor depends on it.
     */
    private static NeighborApplication mMyApplication;
    private CombineCache combineCache;
    /**
     * Both lists are handed out as the live objects by the getters below, so callers add to and
     * remove from the same instances.
     */
    private List<Activity> mActivityList = new LinkedList<>();
    private List<AppCompatActivity> mFragmentActivityList = new LinkedList<>();
    private NeighborPreferences mNeighborPreferences;
    private User user;
    private OnLoginListener onListener;
    private HouseKeeper mHouseKeeper; // 当前管家信息
    private String deviceToken = "";
    /**
     * In-memory only: it is never persisted, so it resets to false on each process start.
     */
    private boolean isCheckPwd;

    private RequestQueue mRequest;
    /**
     * Seconds; used for the OkHttp connect and write timeouts in getRequestQueue.
     */
    private static final int DEFAULT_TIMEOUT = 30;

    /**
     * Guard that makes initEasyBLE idempotent within one process.
     */
    private boolean initEasyBLE = false;

    /**
     * Runs when the system instantiates the Application, before onCreate, so every
     * SmartRefreshLayout inflated later picks up these static default header and footer creators.
     */
    public NeighborApplication() {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((cx, layout) -> new ClassicsHeader(cx).setTextSizeTime(1, 13));
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((cx, layout) -> new ClassicsFooter(cx).setDrawableSize(20));
    }

    public static NeighborApplication getInstance() {
        return mMyApplication;
    }

    public List<Activity> getActivityList() {
        return mActivityList;
    }

    public List<AppCompatActivity> getFragmentActivityList() {
        return mFragmentActivityList;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // be loaded by the initialization that follows.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before any getAppConfig() call: the first call builds NeighborPreferences,
        // whose constructor calls getInstance().
        mMyApplication = this;
        initBrv();
        initUmeng();
        // Restores the login saved by updateUser or handleLogin; an empty default means nobody is
        // logged in and parseUserInfo does nothing.
        parseUserInfo(getAppConfig().getString("UserLoginStr", ""));
        initLeelenCall();
        Utils.init(this);//工具类
        initPush();
        initSubApp();
        ARouter.init(this); // 路由分发的
        // "isFirstIn" defaults to true, so on a fresh install BLE and crash reporting stay off
        // here. Both methods are public so they can be started later, and initEasyBLE's guard
        // prevents a second initialization.
        if (!getAppConfig().getBoolean("isFirstIn", true)) {

            initEasyBLE();

            initBugly();

        }

        MMKV.initialize(this);

    }

    private void initBrv(){
        BRV.INSTANCE.setModelId(4);
    }

    /**
     * 初始化sj_mvvm_habit_lib_micro
     */
    private void initSubApp(){
        BaseApplication.setApplication(this);
        KLog.init(true);
        //初始化全局异常崩溃
        CaocConfig.Builder.create()
                .backgroundMode(0) //背景模式
                .enabled(true) //是否启动全局异常捕获
                .showErrorDetails(true) //是否显示错误详细信息
                .showRestartButton(true) //是否显示重启按钮
                .trackActivities(true) //是否跟踪Activity
                .minTimeBetweenCrashesMs(2000) //崩溃的间隔时间(毫秒)
                .errorDrawable(R.drawable.ic_launcher) //错误图标
                .restartActivity(GuidePageActivity.class) //重新启动后的activity
                .apply();
    }

    private void initUmeng() {
        UmengHelper.preInit(this); //友盟预初始化：在用户未同意隐私政策前，需要预初始化友盟
        String packageName = getApplicationContext().getPackageName();
        // The full init runs only off the main thread, only after the first run, and only in the
        // main process, where the process name equals the package name. Other processes get just
        // the pre-init.
        String processName = getProcessName(android.os.Process.myPid());
        if (!getAppConfig().getBoolean("isFirstIn", true) && processName != null && processName.equals(packageName)) {
            new Thread(() -> UmengHelper.init(getApplicationContext())).start();
        }
    }

    private void initPush() {
        //android8.0以上，注册一个广播接受门锁组件推送消息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Each filter requires the app's package name as a category, so only broadcasts tagged
            // for this package reach the receivers.
            IntentFilter filter = new IntentFilter("com.jalnelix.call.state");
            filter.addCategory(getPackageName());
            registerReceiver(new CallPhoneBroadcast(), filter);
            IntentFilter filters = new IntentFilter("com.doordusdk.mobile.push");
            filters.addCategory(getPackageName());
            registerReceiver(new JalneLixSdkReceiver(), filters);
        }

        //监听每个页面中的Action Bar设置沉浸状态栏
        registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            /**
             * 沉浸式
             */
            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Runs on every start, including return from background, so the margin and
                // status-bar styling are reapplied each time. Activities without a view of this id
                // are left unchanged.
                View topBar = activity.findViewById(R.id.v_title_bar);
                // ActionBarCommon is tested first, so a bar that matches both types takes only
                // this branch.
                if (topBar instanceof ActionBarCommon) {
                    TextView tvLeft = ((ActionBarCommon) topBar).getLeftTextView();
                    if (tvLeft != null) {
                        // Pulls the left text 10dp left. The params object is changed in place, so
                        // the new margin shows on the next layout pass.
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvLeft.getLayoutParams();
                        layoutParams.leftMargin = DensityUtil.dip2px(activity, -10f);
                    }

                    // These five activity types keep their own status-bar handling; every other
                    // activity with an ActionBarCommon gets a transparent bar with dark icons,
                    // padded by the title bar.
                    if(activity instanceof OpenDoorActivity || activity instanceof ParkingCarNumPayActivity ||
                            activity instanceof AddCarActivity || activity instanceof ParkMonthCardActivity
                            || activity instanceof ParkingTempStopActivity
                    ){

                    }else {
                        ImmersionBar.with(activity)
                                .transparentStatusBar()
                                .statusBarDarkFont(true)
                                .titleBar(topBar)
                                .init();
                    }

                } else if (topBar instanceof ActionBarEx) {
                    ImmersionBar.with(activity)
                            .transparentStatusBar()
                            .statusBarDarkFont(true)
                            .titleBar(topBar)
                            .init();
                }
                super.onActivityStarted(activity);
            }
        });
    }

    public void initEasyBLE() {
        if (initEasyBLE) {
            return;
        }
        initEasyBLE = true;
        // Each BLE scan runs for 3000 ms.
        ScanConfiguration configuration = new ScanConfiguration()
                .setScanPeriodMillis(3000);
        EasyBLE.getBuilder()
                .setScanConfiguration(configuration)
                .build()
                .initialize(this);

        //关闭日志
        EasyBLE.getInstance().setLogEnabled(false);
    }


    public void initBugly() {
        //初始化Bugly
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Reports are uploaded only from the main process, or from any process whose name could
        // not be read.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        strategy.setDeviceModel(android.os.Build.MODEL);
        // 初始化Bugly
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline holds the process name padded with NUL bytes; trim() strips them because it
            // drops every character at or below a space. Any read failure falls through to the
            // final return null.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    public String getDeviceToken() {
        Log.d("=============", deviceToken);
        return deviceToken;
    }

    public CombineCache getCombineCache() {
        // Lazily created on first use and then reused.
        if (combineCache == null) {
            combineCache = new CombineCache(this);
        }
        return combineCache;
    }

    public NeighborPreferences getAppConfig() {
        // Lazy single instance; calling this before onCreate has set the singleton would fail
        // inside the NeighborPreferences constructor.
        if (mNeighborPreferences == null) {
            mNeighborPreferences = new NeighborPreferences();
        }
        return mNeighborPreferences;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    public User getUser_2() { return getUser(); }

    public String getUserId_2() { return getUserId(); }

    /**
     * 设置当前物业（管家）
     *
     * @param house 管家信息
     */
    public void setHouseKeeper(HouseKeeper house) {
        this.mHouseKeeper = house;
    }

    /**
     * 获取当前物业（管家）
     */
    public HouseKeeper getHouseKeeper() {
        // Returns null, and also shows a toast, when no housekeeper is set or its phone is empty,
        // so callers must handle null.
        if (mHouseKeeper == null || TextUtils.isEmpty(mHouseKeeper.getPhone())) {
            ToastUtil.showShortToast(this, "暂无管家，请联系物业服务中心");
            return null;
        }
        return mHouseKeeper;
    }

    public void updateGuidePage(final int page) {
        getAppConfig().putInt("GuidePageActivity", page, true);
    }

    public void updateUser() {
        // Writes to the same key that onCreate reads, so the next launch auto-logs in with the
        // current user's fields.
        getAppConfig().putString("UserLoginStr", JSON.toJSONString(user), true);
    }

    public String getUserId() {
        // Dereferences getUser() directly, so a user must already be set (check isLogin() first).
        return getUser().getUser_id();
    }


    public Boolean isLogin() {
        // True only when a user is loaded and its token is non-empty; a parsed user without a
        // token counts as logged out.
        return getUser() != null && !TextUtils.isEmpty(getUser().getToken());
    }

    public boolean isCheckPwd() {
        return isCheckPwd;
    }

    public void setCheckPwd(boolean checkPwd) {
        isCheckPwd = checkPwd;
    }

    private void parseUserInfo(String mUserLoginStr) {
        // Empty or null input leaves the current user untouched and skips the door SDK.
        if (!TextUtils.isEmpty(mUserLoginStr)) {
            //自动登录
            JalnelixSdkHelper.getInstance().init(this);
            try {
                // If parsing throws, the catch below leaves user unchanged and the listener is not
                // called.
                user = JSON.parseObject(mUserLoginStr, User.class);
                LogUtil.d("current login User  = >>>>> " + mUserLoginStr);
                // Re-commits the string, so a login passed through handleLogin is persisted for
                // the next start.
                getAppConfig().putString("UserLoginStr", mUserLoginStr, true);
                if (onListener != null) {
                    onListener.onLogin(true, user);
                }

                // User info is sent to the door SDK only once per login. The flag is set on
                // success and cleared by jalneLixSdkLogout(); on failure it stays false, so the next
                // parse retries.
                boolean isJalneLixInit = getAppConfig().getBoolean("IS_DOOR_DU_INIT", false);
                Log.d("Jalnelix", "isJalneLixInit: " + isJalneLixInit);
                // The door SDK is registered by username, so a user without a username is never
                // sent.
                if (!isJalneLixInit && !TextUtils.isEmpty(user.getUsername())) {
                    JalnelixSdkHelper.getInstance().initUserInfo(user.getUsername(), new JalnelixSdkHelper.UserInfoCallback() {
                        @Override
                        public void onSuccess(String result) {
                            Log.d("Jalnelix", "application initUserInfo onSuccess, result = " + result);
                            getAppConfig().putBoolean("IS_DOOR_DU_INIT", true);
                            // The engine starts only after the user info has been accepted.
                            startJalneLixInit();
                        }

                        @Override
                        public void onFailure(CustomerThrowable throwable) {
                            Log.d("Jalnelix", "application initUserInfo onFailure ,result= " + throwable.getMessage());
                            ToastUtil.showShortToast(NeighborApplication.this, throwable.getMessage());
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void startJalneLixInit() {
        // The work runs on the main thread 800 ms later. Failures are caught and only printed, and
        // a successful room list is ignored.
        new Handler(getMainLooper()).postDelayed(() -> {
            //初始化咚咚的引擎
            try {
                JalnelixSdkHelper.getInstance().getJalnelixAPIManager().startJalneLixEngine();
                JalnelixSdkHelper.getInstance().getRoomList(new JalnelixAPICallBack<List<Room>>() {
                    @Override
                    public void onResponse(List<Room> response) {

                    }

                    @Override
                    public void onFailure(CustomerThrowable customerThrowable) {
                        Log.i("Jalnelix", " JalnelixSdkHelper.getInstance().getRoomList customerThrowable===>");
                        Log.i("Jalnelix", customerThrowable.getMessage() + " :customerThrowable");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 800);

    }

    private void initLeelenCall() {

    }

    public interface OnLoginListener {
        void onLogin(boolean isLogin, User user);
    }

    public void handleLogin(final String userInfo) {
        // Same path as the startup restore: parses, persists, notifies the listener and, if
        // needed, registers with the door SDK.
        parseUserInfo(userInfo);
    }

    public void logout() {
        MMKVUtil.Companion.getInstance().setMainAdShow(true);
        MMKVUtil.Companion.getInstance().setMainAdIdShow("");

        // Order matters: the door SDK is quit and push stopped while the user data still exists,
        // then the stored login is removed and the guide page reset.
        jalneLixSdkLogout();
        XPush.instance().stopXpush(this);
        // Passing null to SharedPreferences removes the key, so the next startup finds "" and
        // skips auto-login. The in-memory user is cleared after the listener is notified.
        getAppConfig().putString("UserLoginStr", null, true);
        updateGuidePage(0);//清空主界面引导页
        if (onListener != null) {
            // The listener receives the outgoing user, not null, so it can still read its fields.
            onListener.onLogin(false, user);
        }
        user = null;
    }

    /**
     * 咚咚门锁 退出登录
     */
    public void jalneLixSdkLogout() {
        // Defaults to true, so quit() is also called when the flag was never written. The flag is
        // then stored as false so the next login registers again.
        if (getAppConfig().getBoolean("IS_DOOR_DU_INIT", true)) {
            JalnelixSdkHelper.getInstance().quit();
            getAppConfig().putBoolean("IS_DOOR_DU_INIT", false);
        }
    }

    public String getUserToken() {
        // Null-safe, unlike getUserId: returns null when nobody is logged in.
        if (getUser() != null) {
            return getUser().getToken();
        }
        return null;
    }

    public String getHouseKeeperPhoneNo() {
        if (mHouseKeeper == null || TextUtils.isEmpty(mHouseKeeper.getPhone())) {
            ToastUtil.showShortToast(this, "暂无管家，请联系物业服务中心");
            return null;
        }
        return mHouseKeeper.getPhone();
    }

    public String getOrgid() {
        // Returns "" rather than null when there is no user, no community info or an empty
        // community id.
        if (getUser() != null && getUser().getUserCmtyInfo() != null
                && !TextUtils.isEmpty(getUser().getUserCmtyInfo().getCommunityId())) {
            return getUser().getUserCmtyInfo().getCommunityId();
        } else {
            return "";
        }
    }

    public void setOnLoginListener(OnLoginListener onListener) {
        this.onListener = onListener;
    }

    public boolean isHaveRoomInCurrentCommunity() {
        if (user != null && user.getUserCmtyInfo() != null) {
            // Only type values 1 and 4 give false, so 0, 2 and any other value count as having a
            // room; no user or community info also gives false.
            if (user.getUserCmtyInfo().getUserTypeVal() == 4 || user.getUserCmtyInfo().getUserTypeVal() == 1) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for type values 0 and 2; no user or community info gives false.
     */
    public boolean isRoomCustomer() {  // 产权人 或 家庭成员
        if (user == null || user.getUserCmtyInfo() == null) {
            return false;
        }
        //0 - 产权人，1 - 租户，2 - 家庭成员，4 - 访客
        if (user.getUserCmtyInfo().getUserTypeVal() == 0 || user.getUserCmtyInfo().getUserTypeVal() == 2) {
            return true;
        }
        return false;
    }

    /**
     * Narrower than isRoomCustomer: only type value 0 passes.
     */
    public boolean isRoomOwner() {  // 只拥有产权人  是业主
        if (user == null || user.getUserCmtyInfo() == null) {
            return false;
        }
        if (user.getUserCmtyInfo().getUserTypeVal() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Every value except 4 counts, including unknown ones; no user or community info gives false.
     */
    public boolean isCommunityResident() {  // 只要不是访客，就是小区用户
        if (user == null || user.getUserCmtyInfo() == null) {
            return false;
        }
        return user.getUserCmtyInfo().getUserTypeVal() != 4;
    }

    /**
     * 租户
     */
    public boolean isRenter() {  // 只拥有租户  是租户
        // Only type value 1; no user or community info gives false.
        if (user == null || user.getUserCmtyInfo() == null) {
            return false;
        }
        return user.getUserCmtyInfo().getUserTypeVal() == 1;
    }

    /**
     * 租户授权交钱
     */
    public boolean isRenterGrantedToPayFee() {
        if (user == null || user.getUserCmtyInfo() == null) {
            return false;
        }
        // True only when renterPayFlag is exactly 1; this does not check whether the user is a
        // tenant.
        return user.getUserCmtyInfo().getRenterPayFlag() == 1;
    }


    /**
     * 访客
     */
    public boolean isVisitor() {// 只拥有访客  是访客
        if (user == null || user.getUserCmtyInfo() == null) {
            return false;
        }
        // Only type value 4; with no user this returns false, so a logged-out state is not treated
        // as a visitor.
        return user.getUserCmtyInfo().getUserTypeVal() == 4;
    }

    public RequestQueue getRequestQueue() {
        if (mRequest == null) {
            final HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();
            // Built once and cached in mRequest. Connect and write time out after 30 s; the read
            // timeout is left at OkHttp's default. The pool keeps up to 8 idle connections alive
            // for 30 s.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()//创建OkHttpClient对象
                    .addInterceptor(new CacheInterceptor(getApplicationContext()))//设置缓存
                    .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager) //SSL配置
                    .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS) //设置连接超时时间
                    .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)  //设置写超时
                    .connectionPool(new ConnectionPool(8, 30, TimeUnit.SECONDS));//连接池
            // OkHttpStack routes Volley requests through this OkHttp client, so the cache
            // interceptor and SSL settings apply to every queued request.
            mRequest = Volley.newRequestQueue(getApplicationContext(), new OkHttpStack(builder.build()));
        }
        return mRequest;
    }

}
