/*
 * Hosts the app's main screen: a tab bar that swaps four fragments in one container, plus the
 * open-door button and entry points from notifications and app links. onCreate reads the starting
 * tab and launch source from the intent, builds the first fragment, registers with EventBus and
 * then handles any notification or router extras. A door-open request passes through a chain of
 * gates (Bluetooth support, permission, adapter enabled, GPS) before it reaches OpenDoorModel.
 * Some gates stop and resume later in onRequestPermissionsResult or onActivityResult. Network
 * replies and delayed tasks go through MainHandler, and installing an app update waits on
 * permission results and settings screens.
 */
package com.sytenia.neighborhood.mainactivity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvivik.xinghe.R;
import com.galvivik.xinghe.push.NotificationUtils;
import com.sytenia.lib_door_duodu.JalnelixSdkHelper;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseFragmentActivity;
import com.sytenia.neighborhood.base.RouteHelper;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.dialog.CustomAlertDialog;
import com.sytenia.neighborhood.doormaster.function.OpenDoorModel;
import com.sytenia.neighborhood.event.UpdateOpenDoorEvent;
import com.sytenia.neighborhood.home.HomeFragment;
import com.sytenia.neighborhood.home.notice.AnnouncementInfoActivity;
import com.sytenia.neighborhood.home.notice.AnnouncementListActivity;
import com.sytenia.neighborhood.home.repair.AdviceRepairActivity;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.adv.PropertyADBean;
import com.sytenia.neighborhood.model.adv.PropertyAdInfoBean;
import com.sytenia.neighborhood.model.home.ClearUnreadMessageEvent;
import com.sytenia.neighborhood.model.notic.PropertyNoticInfosBean;
import com.sytenia.neighborhood.model.property.PropertyImageBean;
import com.sytenia.neighborhood.myself.MySelfFragment;
import com.sytenia.neighborhood.myservice.ServiceActivity;
import com.sytenia.neighborhood.redpacket.DetectRedPacketService;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.update.UpgradeManager;
import com.sytenia.neighborhood.utils.AppUtils;
import com.sytenia.neighborhood.utils.BluetoothUtils;
import com.sytenia.neighborhood.utils.NetUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.MyTabWidget2;
import com.elmemex.mvvm.ui.community.ui.CommunityRevisionFragment;
import com.elmemex.mvvm.ui.goodhouse.ui.GoodHouseRefFragment;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own tab-selection listener, as the click listener for the open-door button and as
 * UpgradeManager's install callback, so all three paths end in methods of this activity.
 */
public class MainActivity extends BaseFragmentActivity
        implements MyTabWidget2.OnTabSelectedListener, View.OnClickListener, UpgradeManager.OnRequestInstall {

    private static final String TAG = "MainActivity";
    public static final String EXTRA_ROUTER = "extra_router";
    /**
     * Requested in onCreate, but onRequestPermissionsResult has no branch for this code.
     */
    private static final int PERMISSION_REQUEST_COARSE_LOCATION = 1;
    /**
     * Permission request code; its result is handled in onRequestPermissionsResult, which then
     * asks the user to turn Bluetooth on.
     */
    private static final int ENABLE_BT_PERMISSION = 9;
    private static final int CODE_STORAGE = 3;
    /**
     * Evaluates to 11 and serves as the activity-result code for the system Bluetooth-enable
     * screen, handled in onActivityResult.
     */
    private static final int REQUEST_ENABLE_BT = 9 + 2;
    /**
     * Set in init; every tab switch made in code also calls setTabsDisplay on it so the bar
     * matches the shown fragment.
     */
    private MyTabWidget2 mTabWidget;
    private FragmentManager mFragmentManager;
    //首页
    private HomeFragment mHomeFragment;
    //精选房源
    private GoodHouseRefFragment mGoodHouseRefFragment;
    //我的社区
    private CommunityRevisionFragment mRevisionFragment;
    //设置
    private MySelfFragment mSettingFragment;
    /**
     * Open-door button; visibility is toggled through hideOpenDoorButton and showOpenDoorButton
     * together with the matching tab.
     */
    private TextView openRoom;
    /**
     * 默认选择tab
     */
    private int mIndex = 0;

    /**
     * Created in initEvents, which runs before EventBus registration, so the sticky event handler
     * can use it.
     */
    private OpenDoorModel openDoorModel;

    /**
     * Receives HTTP replies from JsonThreadFactory requests and runs the delayed upgrade and
     * notification checks; it must exist before those calls in onCreate.
     */
    private MainHandler mHandler;

    /**
     * Launch source from the "from" extra; notification extras are acted on only when it is 1.
     * onNewIntent refreshes it.
     */
    private int mFrom = 0;

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLinkPath(String path) {
        dispatchAppLink(path);
    }

    @Override
    protected void onDestroy() {
        // Unregisters first so no event arrives while the dialogs and the door model are being
        // torn down.
        EventBus.getDefault().unregister(this);
        hideOpenDoorDialog();
        hideOpenDoorProgressDialog();
        super.onDestroy();
        if (openDoorModel != null) {
            openDoorModel.onDestroy();
        }

    }

    private void dispatchIntent(Intent intent) {
        // Intents without the router extra are ignored, so a normal launch does nothing here.
        if (intent != null && intent.hasExtra(EXTRA_ROUTER)) {
            String router = intent.getStringExtra(EXTRA_ROUTER);
            dispatchAppLink(router);
        }
    }

    private void dispatchAppLink(String router) {
        // Only this path is recognised; any other router string is ignored.
        if ("/zlyj/propertyBill".equals(router)) {
            //物业缴费界面
            new Handler(Looper.getMainLooper()).postDelayed(()->{
                if(mHomeFragment != null) {
                    mHomeFragment.startBillActivity();
                }
            },800);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate. onRequestPermissionsResult has no case for
        // PERMISSION_REQUEST_COARSE_LOCATION, so the result falls to the default branch.
        int sdkversion = Build.VERSION.SDK_INT;
        if (sdkversion >= Build.VERSION_CODES.M) {
            int i = this.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (i != PackageManager.PERMISSION_GRANTED) {
                //如果没有申请权限，则申请
                this.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        PERMISSION_REQUEST_COARSE_LOCATION);
            }
        }


        isRight_out = false;

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Read before init, which selects and shows this tab; a missing extra gives tab 0.
        mIndex = intent.getIntExtra("tabSelect", 0);
        mFrom = intent.getIntExtra("from", 0);
        // Created before checkAppUpgrade, checkNotificationEnabled and handleNotificationClick,
        // all of which post to it or pass it to a request.
        mHandler = new MainHandler(this);

        setContentView(R.layout.activity_main);
        init();
        initEvents();
        // Must follow initEvents: the sticky UpdateOpenDoorEvent is delivered during registration
        // and its handler calls openDoorModel.
        EventBus.getDefault().register(this);
        dispatchIntent(intent);
        //APP检查升级
        checkAppUpgrade();
        checkNotificationEnabled();
        handleNotificationClick(intent.getExtras());
    }

    private void checkAppUpgrade() {
        // Waits 2000 ms and skips the check if the activity has been destroyed in the meantime.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    UpgradeManager.getInstance(MainActivity.this).checkUpdata(true);
                }
            }
        }, 2000);
    }

    private void checkNotificationEnabled() {
        // Captured so the delayed runnable and the dialog callbacks refer to the same activity.
        Activity activity = MainActivity.this;
        //检查是否允许了通知权限
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isDestroyed()) {
                    return;
                }
                SharedPreferences sp = activity.getSharedPreferences("OPEN_NOTIFICATION", MODE_PRIVATE);
                // Counts how many times the prompt has been shown; the default is 1 when nothing
                // has been stored yet.
                final int showTimes = sp.getInt("OPEN_NOTIFICATION_KEY", 1);
                NotificationUtils.checkNotificationEnabled(activity, new NotificationUtils.CheckNotificationCallback() {
                    @Override
                    public boolean allowToCheck() {
                        // With the stored count starting at 1, the values 1 and 2 pass and 3
                        // fails. Each dialog raises the count by one, so the prompt can be offered
                        // at most twice.
                        return showTimes <= 2;
                    }

                    @Override
                    public void showOpenNotificationDialog() {
                        // Stored before the dialog is built, so the attempt counts even if the
                        // user dismisses it.
                        sp.edit().putInt("OPEN_NOTIFICATION_KEY",showTimes + 1).apply();
                        CustomAlertDialog dialog = new CustomAlertDialog((Activity) activity);
                        dialog.setMessage(getString(R.string.text_open_notification));
                        dialog.setPositiveButton(getString(R.string.text_to_setting), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                NotificationUtils.openNotificationSettingActivity((Activity) activity);
                            }
                        });
                        // Not cancelable, so the user has to choose one of the two buttons.
                        dialog.setCancelable(false);
                        dialog.setNegativeButton(getString(R.string.text_cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
            }
        }, 500);

    }

    /**
     * Removing the fragment and dropping the reference makes the next selection of tab 3 build a
     * new CommunityRevisionFragment.
     */
    public void handleCmtyChanged() {
        if (mRevisionFragment != null) {
            // Allows state loss, so the removal still goes through if called after state has been
            // saved.
            mFragmentManager.beginTransaction().remove(mRevisionFragment).commitAllowingStateLoss();
        }
        mRevisionFragment = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updated before handleNotificationClick, which reads it to decide whether the new extras
        // came from a notification.
        mFrom = intent.getIntExtra("from", 0);
        handleNotificationClick(intent.getExtras());
        dispatchIntent(intent);
    }

    private void handleNotificationClick(Bundle bundle) {
        try {
            // Every parse or lookup below runs inside this try; a non-numeric "type" or "urlType"
            // throws NumberFormatException, which is only printed, and the click is then dropped.
            if (bundle != null && mFrom == 1) {
                String id = bundle.getString("id");
                String msgType = bundle.getString("type");
                String urlType = bundle.getString("urlType");
                String oDatas = bundle.getString("data");

                Log.i("galaxy","handleNotificationClick bundle="+bundle.toString());
                // A non-empty "data" field takes a separate path that only logs it; the type-based
                // routing below is skipped.
                if (!TextUtils.isEmpty(oDatas)) {
                    handleLeeLinNotificationClick(oDatas);
                    return;
                }

                // Both type fields are required; a notification missing either is neither reported
                // nor routed.
                if (TextUtils.isEmpty(msgType) || TextUtils.isEmpty(urlType)) {
                    return;
                }
                int type = Integer.parseInt(msgType);
                int uType = Integer.parseInt(urlType);

                // The click is reported before routing, and only when an id is present (see
                // reportMessageClick).
                reportMessageClick(id);

                Intent intent = new Intent();
                // Type 2 uses its own urlType table (1 to 3). Every other type uses the table
                // starting at 5, where unknown values fall through to default and open nothing.
                if (type == 2) {
                    switch (uType) {
                        case 1:
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("id", bundle.getString("oId"));
                            RouteHelper.openAppPage(this, "/topic", map);
                            break;
                        case 2:
                            //免费帮看房
                            intent.setClass(this, ServiceActivity.class);
                            intent.putExtra("index", 1);
                            StaticMethod.startActivity(this, intent);
                            break;
                        case 3:
                            //我要反馈
                            intent.setClass(this, AdviceRepairActivity.class);
                            StaticMethod.startActivity(this, intent);
                            break;
                    }
                } else {
                    HashMap<String, Object> map;
                    switch (uType) {
                        case 5:
                            intent.setClass(this, AnnouncementListActivity.class);
                            intent.putExtra("orgid", NeighborApplication.getInstance().getOrgid());
                            StaticMethod.startActivity(this, intent);
                            break;
                        case 6:
                            intent.setClass(this, ServiceActivity.class);
                            StaticMethod.startActivity(this, intent);
                            break;
                        //跳转到广告详情页
                        case 7:
                            String adId = bundle.getString("oId");
                            gotoAdvertiseDetail(adId);
                            break;
                        case 8:
                        case 13:
                            //跳转到社区模块
                            onTabSelected(3);
                            mTabWidget.setTabsDisplay(3);
                            break;
                        case 9: //主题详情
                            map = new HashMap<>();
                            map.put("id", bundle.getString("oId"));
                            RouteHelper.openAppPage(this, "/topic", map);
                            break;
                        case 10:
                            map = new HashMap<>();
                            map.put("url", bundle.getString("url"));
                            map.put("allowShare", "1");
                            RouteHelper.openAppPage(this, "/webview", map);
                            break;
                        case 11:
                            String id1 = bundle.getString("oId");
                            PropertyNoticInfosBean bean = new PropertyNoticInfosBean();
                            // Builds a notice that carries only the id, as an inner-class instance
                            // of the outer bean, and passes it to the detail screen.
                            PropertyNoticInfosBean.PropertyNoticInfo info = bean.new PropertyNoticInfo();
                            info.setId(id1);
                            Intent intent1 = new Intent(mContext, AnnouncementInfoActivity.class);
                            intent1.putExtra("propertyNoticInfo", info);
                            StaticMethod.startActivity((Activity) mContext, intent1);
                            break;
                        case 12:
                            //跳转到免费帮看房提交记录页面
                            intent.setClass(this, ServiceActivity.class);
                            intent.putExtra("index", 1);
                            StaticMethod.startActivity(this, intent);
                            break;


                        default:
                            break;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleLeeLinNotificationClick(String oDatas) {
        Log.i("galaxy","galaxy handleLeeLinNotificationClick data= "+oDatas);
    }

    private void reportMessageClick(String msgId) {
        // Skips the request for a null or empty id.
        if (TextUtils.isEmpty(msgId)) {
            return;
        }
        startHttpThread(JsonThreadFactory.reportMessageClick(getRequestQueue(), mHandler,
                msgId));
    }

    /**
     * 获取广告详情的HTML
     *
     * @param advertiseid 广告id
     */
    private void gotoAdvertiseDetail(String advertiseid) {
        // The reply arrives in MainHandler, which opens the web view from the returned ad data.
        startHttpThread(JsonThreadFactory.getAdvertiseDetail(getRequestQueue(), mHandler,
                advertiseid));
    }

    private void init() {
        mFragmentManager = getSupportFragmentManager();
        mTabWidget = findViewById(R.id.tab_widget);
        openRoom = findViewById(R.id.tv_open_room);
        // Shows the tab read from the intent and syncs the bar to it; this must follow the lookups
        // of the fragment manager and the tab widget.
        onTabSelected(mIndex);
        mTabWidget.setTabsDisplay(mIndex);
    }

    private void initEvents() {
        openDoorModel = new OpenDoorModel(this);
        // Registered after init's first onTabSelected call, which is made directly.
        mTabWidget.setOnTabSelectedListener(this);
        openRoom.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * 显示未处理消息的红点
     */
    public void showUnreadMessageFlag(boolean flag, int unreadCount) {
        // The unread indicator is on tab 3, the community tab; clearUnreadMessageFlag resets the
        // same tab.
        mTabWidget.setIndicateDisplay(this, 3, flag, unreadCount);
    }

    @Override
    public void onTabSelected(int index) {
        // 开启事务
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        switch (index) {
            case 0:
                hideFragments(transaction);
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    transaction.add(R.id.center_layout, mHomeFragment);
                } else {
                    transaction.show(mHomeFragment);
                }
                UBC.trackUserEvent(this, "home_tab_click_home");
                mIndex = index;
                break;
            case 1:
                hideFragments(transaction);
                if (mGoodHouseRefFragment == null) {
                    mGoodHouseRefFragment = new GoodHouseRefFragment();
                    transaction.add(R.id.center_layout, mGoodHouseRefFragment);
                } else {
                    transaction.show(mGoodHouseRefFragment);
                }
                UBC.trackUserEvent(this, "home_tab_click_home");
                mIndex = index;
                break;
            case 3:
                hideFragments(transaction);
                if (mRevisionFragment == null) {
                    mRevisionFragment = new CommunityRevisionFragment();
                    transaction.add(R.id.center_layout, mRevisionFragment);
                } else {
                    transaction.show(mRevisionFragment);
                }
                UBC.trackUserEvent(this, "home_tab_click_community");
                mIndex = index;
                break;
            case 4:
                hideFragments(transaction);
                if (mSettingFragment == null) {
                    mSettingFragment = new MySelfFragment();
                    transaction.add(R.id.center_layout, mSettingFragment);
                } else {
                    transaction.show(mSettingFragment);
                }
                //点击我的
                UBC.trackUserEvent(this, "home_tab_click_me");
                mIndex = index;
                break;
        }
        // Also commits for an unhandled index such as 2; the transaction is then empty and mIndex
        // is unchanged.
        transaction.commitAllowingStateLoss();
    }


    private void hideFragments(FragmentTransaction transaction) {
        // Null checks skip fragments that have not been created yet; hiding is needed because all
        // of them share one container.
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (mGoodHouseRefFragment != null) {
            transaction.hide(mGoodHouseRefFragment);
        }
        if (mRevisionFragment != null) {
            transaction.hide(mRevisionFragment);
        }
        if (mSettingFragment != null) {
            transaction.hide(mSettingFragment);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the current tab under "index"; onRestoreInstanceState reads it back.
        outState.putInt("index", mIndex);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate, so it sets mIndex without reselecting a tab; onBackPressed reads
        // the restored value.
        mIndex = savedInstanceState.getInt("index");

    }

    /**
     * Receives the activity as a parameter of handleMessage, so message handling works through
     * that argument rather than through the outer instance.
     */
    public static class MainHandler extends StaticHandler<MainActivity> {
        MainHandler(MainActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, MainActivity activity) {
            switch (msg.what) {
                // 广告详情返回
                case 10060017:
                    HttpReturnData hrdAdvertise = (HttpReturnData) msg.obj;
                    // Each level is checked in turn: transport success, then the bean's result
                    // flag, then non-null data. Failure at any level ends silently.
                    if (hrdAdvertise.isSuccess()) {
                        PropertyAdInfoBean infoBean = (PropertyAdInfoBean) hrdAdvertise.getObg();
                        if (infoBean.isResult()) {
                            PropertyADBean data = infoBean.getData();
                            if (data != null) {
                                // A type value of "1" passes the ad's content to the web view. Any
                                // other type passes its URL. The first entry of the file list
                                // supplies the image URL, or an empty string if the list is empty.
                                WebViewActivity.start(activity,
                                        TextUtils.equals("1", data.getType().getVal()) ? data.getContent() : data.getUrl(),
                                        data.getFileList().isEmpty() ? "" : ((PropertyImageBean) data.getFileList().get(0)).getUrl(), data.getType().getVal(), data.getTitle(), true);
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_open_room:
                // The tracking call reads the user's community name before the resident check, so
                // it runs for visitors as well.
                UBC.trackUserEvent(this, "onekey_opendoor_total", "communityId", NeighborApplication
                        .getInstance().getOrgid(), "communityName", NeighborApplication.getInstance().getUser_2()
                        .getUserCmtyInfo().getCommunityName());
                if (NeighborApplication.getInstance().isCommunityResident()) {
                    // The door is tried only after the home fragment exists; otherwise the click
                    // does nothing beyond tracking.
                    if (mHomeFragment != null) {
                        if (openDoorModel != null) {
                            openDoorModel.tryOpenDoor();
                        }
                    }
                } else {
                    ToastUtil.showLongToast(MainActivity.this, R.string.visitor_no_permission1);
                }
                break;
            default:
                break;
        }
    }


    private void showNeedStorageDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setMessage(getString(R.string.text_need_storage));
        dialog.setPositiveButton(getString(R.string.text_to_setting), v -> {
            dialog.dismiss();
            toAppSetting();
        });
        dialog.setCancelable(false);
        dialog.setNegativeButton(getString(R.string.text_cancel), v -> dialog.dismiss());
    }

    public void checkBlePermissionAndOpen() {
        // Without BLE support the open goes through mode 2 when the network is connected.
        // Otherwise it shows the failure dialog, and mode 1 is never tried.
        if (!BluetoothUtils.isBleSupported()) {
            if (NetUtil.isConnected(this)) {
                openDoorModel.openDoor(2);
            } else {
                showOpenDoorDialog(false, R.string.open_door_dialog_fail,
                        R.string.open_door_dialog_fail_msg);
            }
            return;
        }
        openDoorWithBle();
    }

    /**
     * 适配安卓6.0
     */
    private boolean overAndroidM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 是否打开GPS，检测不到GPS,直接返回true
     */
    private boolean checkGPSSetting() {
        // With no GPS provider the check passes, so devices without GPS open by Bluetooth straight
        // away.
        LocationManager locationManager = (LocationManager) getSystemService(Context
                .LOCATION_SERVICE);
        if (!hasGPSDevice(locationManager)) {
            return true;
        }
        // Returns false while the dialog is up. Cancelling falls back to openDoor2Remote. Choosing
        // settings opens location settings without resuming the open, so the user has to tap
        // again.
        if (!checkGpsIsOpen(locationManager)) {
            CustomAlertDialog dialog = new CustomAlertDialog(this);
            dialog.setMessage(getString(R.string.text_open_ble_and_location));
            dialog.setPositiveButton(getString(R.string.text_to_setting), v -> {
                dialog.dismiss();
                try {
                    // Wrapped in try because some devices may have no activity for this settings
                    // action.
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            dialog.setCancelable(false);
            dialog.setNegativeButton(getString(R.string.text_cancel), v -> {
                dialog.dismiss();
                openDoorModel.openDoor2Remote();
            });
            return false;
        }
        return true;
    }

    public boolean hasGPSDevice(LocationManager locationManager) {
        if (locationManager == null) {
            // A missing service or provider list counts as no GPS device, which makes
            // checkGPSSetting pass.
            return false;
        }
        final List<String> providers = locationManager.getAllProviders();
        if (providers == null) {
            return false;
        }
        return providers.contains(LocationManager.GPS_PROVIDER);
    }

    /**
     * 判断GPS是否开启
     *
     * @return true 表示开启
     */
    private boolean checkGpsIsOpen(LocationManager locationManager) {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void showOpenLocationDialog() {
        CustomAlertDialog dialog = new CustomAlertDialog(this);
        dialog.setMessage(getString(R.string.text_open_ble_and_location));
        dialog.setPositiveButton(getString(R.string.text_to_setting), v -> {
            dialog.dismiss();
            toAppSetting();
        });
        dialog.setCancelable(false);
        dialog.setNegativeButton(getString(R.string.text_cancel), v -> dialog.dismiss());
    }

    private void toAppSetting() {
        // Opens this app's own settings page by building a "package:" URI from the package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.parse("package:" + getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 用蓝牙开门，需要判断权限和蓝牙是否可用!
     */
    private void openDoorWithBle() {

        // Gates run in order, and each stop returns. A missing permission resumes in
        // onRequestPermissionsResult. A disabled adapter resumes in onActivityResult. A GPS prompt
        // needs a new tap. Only when all pass is mode 1 called.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
            //需要开启蓝牙的权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                    .BLUETOOTH_ADMIN}, ENABLE_BT_PERMISSION);
            return;
        }
        if (!BluetoothUtils.isBluetoothEnabled()) {
            //蓝牙没有开启
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                    REQUEST_ENABLE_BT);
            return;
        }
        if (overAndroidM()) {
            if (!checkGPSSetting()) {
                return;
            }
        }
        openDoorModel.openDoor(1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Continues the Bluetooth flow from openDoorWithBle. If the user agrees, the GPS check and
        // mode 1 follow. If the user refuses, it falls back to mode 2 when online or shows the
        // failure dialog.
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {
                //蓝牙已经打开
                if (overAndroidM()) {
                    if (!checkGPSSetting()) {
                        return;
                    }
                }
                openDoorModel.openDoor(1);
            } else {
                if (NetUtil.isConnected(this)) {
                    openDoorModel.openDoor(2);
                } else {
                    showOpenDoorDialog(false, R.string.open_door_dialog_fail,
                            R.string.open_door_dialog_fail_msg);
                }
            }
        }else if(requestCode == 10002){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                if (getPackageManager().canRequestPackageInstalls()) {
                    AppUtils.installApp(this, UpgradeManager.getInstance(this).getLastTargetFile());
                }else{
                    //无法安装app
                    ToastUtil.showShortToast(this,"无法安装新版app，请先打开应用安装权限");
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case ENABLE_BT_PERMISSION:
                // An empty result array, which happens when the request is interrupted, is treated
                // as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //权限获得
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                            REQUEST_ENABLE_BT);
                } else {
                    Toast.makeText(this, "请授权蓝牙权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case CODE_STORAGE:
                break;
            case 10001:
                // If granted, installs the last downloaded file. If denied, opens the
                // unknown-sources settings screen with request code 10002, so onActivityResult can
                // retry.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    AppUtils.installApp(this, UpgradeManager.getInstance(this).getLastTargetFile());
                }else{
                    ToastUtil.showShortToast(this,"APP升级，请打开应用安装权限");
                    Uri packageURI = Uri.parse("package:" + getPackageName());
                    Intent i = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                    startActivityForResult(i,10002);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // From any other tab, back returns to tab 0 first; only on tab 0 does it reach the default
        // back handling.
        if (mIndex != 0) {
            onTabSelected(0);
            mTabWidget.setTabsDisplay(mIndex);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sticky: the last UpdateOpenDoorEvent posted is also delivered when this activity registers.
     * Door list refresh and BLE record upload happen only for residents. Community functions are
     * updated for every user once the home fragment exists.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateDoordataAndFunctions(UpdateOpenDoorEvent event) {
        // Runs for every user, before the resident check.
        openDoorModel.refreshCachePath();
        if (NeighborApplication.getInstance().isCommunityResident()) {
            //业主
            openDoorModel.getDoorList();
            openDoorModel.uploadBleRecords();
        }

        if (mHomeFragment != null) {
            mHomeFragment.updateCommunityFunctions();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearUnreadMessageFlag(ClearUnreadMessageEvent event) {
        mTabWidget.setIndicateDisplay(this, 3, false, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here through exit, and the method returns false afterwards
        // instead of passing the key to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    /**
     * 上一次点击时间
     */
    private long exitTime = 0;

    /**
     * app退出
     */
    public void exit() {
        // exitTime starts at 0, so the first press always shows the toast. A second press within
        // 2000 ms, for example at 1500 ms, leaves the app; at 2500 ms the toast shows again and
        // the timer restarts.
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            JalnelixSdkHelper.getInstance().getJalnelixAPIManager().startJalneLixEngine();
            DetectRedPacketService.showRedPacket = false;
            finish();
            // Ends the whole process after finishing, so nothing queued on mHandler runs
            // afterwards.
            System.exit(0);
        }
    }

    //隐藏开门按钮栏
    public void hideOpenDoorButton() {
        openRoom.setVisibility(View.GONE);
        // Hides both the floating button and its tab so the bar stays consistent;
        // showOpenDoorButton reverses both.
        mTabWidget.hideOpenDoorTab();
    }

    //显示开门按钮栏
    public void showOpenDoorButton() {
        openRoom.setVisibility(View.VISIBLE);
        mTabWidget.showOpenDoorTab();
    }

    @Override
    public void onInstall(File file) {
        // Called by UpgradeManager once a file is ready; it goes straight to installation without
        // any version check.
        checkIsAndroidO(file);
    }

    private void checkIsAndroidO(File file){
        AppUtils.installApp(this, file);
    }

}
