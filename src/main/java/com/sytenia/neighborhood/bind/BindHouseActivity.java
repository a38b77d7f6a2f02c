/*
 * Lets the user pick a community to bind a house to: it finds the device's city and loads the list
 * of supported cities at the same time, then shows that city's communities. The two tasks run in
 * parallel, and the readyGetLocal and readyGetCity flags record which one has finished. Whichever
 * finishes second matches the geocoded city name against the city list. Every network reply comes
 * back through MyHandler on the main thread, and EventBus events close the page once binding is
 * done elsewhere. Tapping a community either opens the building chooser or, when the page was
 * opened from the nickname page, binds the community directly.
 */
package com.sytenia.neighborhood.bind;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.bind.adapter.BindHouseGeneralAdapter;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.jsonthread.PropertyParams;
import com.sytenia.neighborhood.model.Bean;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyCommunityInfo;
import com.sytenia.neighborhood.model.property.PropertyCommunityInfos;
import com.sytenia.neighborhood.model.user.CityInfo;
import com.sytenia.neighborhood.model.usercommunity.AddMyCommunityBean;
import com.sytenia.neighborhood.model.usercommunity.CitysBean;
import com.sytenia.neighborhood.utils.NetUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.LoadingView;
import com.elmemex.mvvm.ui.main.MainActivity;
import com.elmemex.mvvm.ui.myhouse.bus.BindHouseFinishBus;
import com.elmemex.mvvm.ui.myhouse.bus.ChooseHouseFinishBus;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.goldze.mvvmhabit.base.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindHouseActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Request code for the city chooser; onActivityResult reacts only to this code, and only when
     * result data is present.
     */
    private static final int REQUEST_CITY = 66;
    /**
     * Request code used when opening the system location-settings screen.
     */
    private static final int LOCATION_SERVICCE = 1;
    private RelativeLayout rl_back;
    private TextView tv_title;
    private TextView tv_city;
    private TextView re_location;
    private ListView lv;
    private LocationManager locationManager;
    /**
     * MyHandler instance; it receives every JsonThread reply and also runs the five-second
     * location timeout.
     */
    private Handler mHandler;

    /**
     * The adapter holds this same list instance, so it is refilled in place and never replaced.
     */
    List<PropertyCommunityInfo> communityInfos = new ArrayList<>();
    private BindHouseGeneralAdapter mAdpter;

    private String mLocalCity;
    private List<CityInfo> citys;
    private JsonThread mGetCitysThread;
    /**
     * Set once a non-empty city list has arrived; together with citys it decides whether the city
     * chooser can open at once.
     */
    private boolean readyGetCity = false;
    /**
     * Set when geocoding produced an address; the timeout runnable checks it to decide whether to
     * report failure.
     */
    private boolean readyGetLocal = false;
    /**
     * Remembers that the user asked for the city chooser before the city list arrived, so the
     * city-list reply can open the chooser.
     */
    private boolean toCityPage = false;
    private CityInfo cityInfo;
    private JsonThread getComunityThread;
    private LoadingView loading;

    private String mFrompage;    //从哪个界面进入的，需要注册时设置为“NICKNAME_PAGE”
    private JsonThread mAddUserCommunityThread;
    private RelativeLayout rlLv;
    private TextView tvSelectCmty;
    private View llParent;

    /**
     * Replaced in handleIntent by the intent extra, which is null when the caller did not supply
     * one; it is only passed on to the building chooser.
     */
    private ArrayList<String> mMyCommunityIds = new ArrayList<>();//我已注册的小区
    private String mSelectCommunityName;
    private String mSelectCommunityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup order matters: the handler must exist before any request is started, and the views
        // must be bound before intData touches them in onStart.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_house);
        EventBus.getDefault().register(this);
        handleIntent();
        mHandler = new MyHandler(this);
        initView();
        intEvent();
    }

    /**
     * Guards intData so that location and city loading start only on the first onStart, not each
     * time the user returns from the city chooser or settings screen.
     */
    private boolean isOnStart = false;

    @Override
    protected void onStart() {
        super.onStart();
        if (!isOnStart) {
            isOnStart = true;
            intData();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 接受并处理上一个界面传过来的参数
     */
    private void handleIntent() {
        // goActivity stores a String, which getCharSequenceExtra can read back because String is a
        // CharSequence; a missing extra becomes "", so later equals checks never see null.
        Intent i = getIntent();
        CharSequence fromPage = i.getCharSequenceExtra("fromPage");
        mFrompage = fromPage == null ? "" : fromPage.toString();
        //本次启动要剔除的小区
        mMyCommunityIds = i.getStringArrayListExtra("mMyCommunityIds");
    }

    /**
     * 去开启定位
     */
    private void checkLocationServiceOpen() {
        // Both checks must pass: the system location mode must not be off, and at least one of the
        // GPS or network providers must be enabled. Otherwise the settings screen is opened and no
        // location is requested at this point.
        if (!isLocServiceEnable(this) || !isLocServiceEnable(this, 1)) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, LOCATION_SERVICCE);
        } else {
            startLocation();
        }
    }

    /**
     * 根据系统定位模式判断是否开启位置服务
     */
    public boolean isLocServiceEnable(Context context) {
        try {
            // Throws SettingNotFoundException when the setting is absent, which is treated as
            // location being disabled.
            int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 根据定位提供者判断是否开启位置服务
     */
    public boolean isLocServiceEnable(Context context, int type) {//判断GPS,网络定位是否开启
        // Returns true when either the GPS or the network provider is enabled; the int parameter
        // plays no part in the result.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsProvider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkProvider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gpsProvider || networkProvider) {//判断GPS定位是否打开，网络定位是否打开
            return true;
        }
        return false;
    }


    public void startLocation() {
        // The progress dialog shown here is hidden either by doGetCityFail, by geocoderAddress
        // once both tasks are done, or by MyHandler when any reply arrives.
        showProgressDialog();
        try {
            if (locationManager == null) {
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            }
            Criteria c = new Criteria();
            c.setAltitudeRequired(true);
            // With enabledOnly true, only a currently enabled provider is returned.
            String provide = locationManager.getBestProvider(c, true);//获取可用位置提供者
            // Zero interval and zero distance ask for the first fix as soon as possible; the
            // listener unregisters itself after that fix, so only one location is used.
            locationManager.requestLocationUpdates(provide, 0, 0f,
                    myLocationListener);
            // Starts a five-second timeout. If geocoding has not set readyGetLocal by then, the
            // runnable shows the failure state. A successful geocode cancels it.
            mHandler.postDelayed(doGetCityFail, 5000);
        } catch (SecurityException e) {
            // Thrown when location permission has not been granted; the dialog stays up until
            // another path hides it.
            e.printStackTrace();
        }
    }

    private final LocationListener myLocationListener = new LocationListener() {
        /**
         * 位置发生改变后调用
         */
        @Override
        public void onLocationChanged(Location location) {
            // Removing the listener first stops further fixes from geocoding again and overwriting
            // the chosen city.
            locationManager.removeUpdates(myLocationListener);
            setLocationResult(location);
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    // 获取地理位置编码
    private void setLocationResult(Location location) {
        if (location == null) {
            doGetCityFail();
            return;
        }
        geocoderAddress(location);
    }

    /**
     * Geocodes at most one address and takes its locality as the local city. If the city list has
     * already arrived, this method does the matching itself; otherwise MyHandler does it when the
     * list arrives. An empty result or any exception falls through to doGetCityFail.
     */
    public void geocoderAddress(Location location) {
        if (location != null) {
            try {
                Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (!addresses.isEmpty()) {
                    mLocalCity = addresses.get(0).getLocality();

                    // White background with list hidden when no locality was found; grey
                    // background with the list shown when a city name is present.
                    llParent.setBackgroundColor(ContextCompat.getColor(mContext, TextUtils.isEmpty(mLocalCity) ? com.just.agentweb.R.color.white : R.color.color_f0f0f0));
                    tvSelectCmty.setVisibility(TextUtils.isEmpty(mLocalCity) ? View.GONE : View.VISIBLE);
                    rlLv.setVisibility(!TextUtils.isEmpty(mLocalCity) ? View.VISIBLE : View.GONE);
                    tv_city.setText(mLocalCity);
                    // Set even when the locality is empty, so the timeout runnable will not report
                    // failure after a successful geocode.
                    readyGetLocal = true;
                    mHandler.removeCallbacks(doGetCityFail);
                    // Only reached when the city list arrived first, so the community lookup must
                    // start here.
                    if (readyGetCity) {//城市是在前面获取的，这时需要定位，不用走getComunityList
                        hideProgressDialog();
                        boolean isShowError = true;
                        // Case-sensitive exact match on the city name. For example, if the
                        // locality equals the name of the third city in the list, cityInfo becomes
                        // that entry and the loop stops at index 2.
                        for (int i = 0; i < citys.size(); i++) {
                            if (mLocalCity.equals(citys.get(i).getCityname())) {
                                isShowError = false;
                                cityInfo = citys.get(i);
                                loading.loading();
                                break;
                            }
                        }
                        // The located city is not one of the supported cities, so the user is sent
                        // to pick one by hand.
                        if (isShowError) {//没有定位到城市
                            ToastUtil.showShortToast(mContext, mContext.getString(R.string.loaction_city_error));
                            toCityPage();
                        }
                    }
                } else {
                    doGetCityFail();
                }
            } catch (Exception e) {
                e.printStackTrace();
                doGetCityFail();
            }
        }
    }

    /**
     * Delayed runnable for the timeout; the call inside resolves to the doGetCityFail method, not
     * to this field of the same name.
     */
    private final Runnable doGetCityFail = () -> {
        if (!readyGetLocal) {
            doGetCityFail();
        }
    };

    private void doGetCityFail() {
        // Resets to the "please choose" state: the city label is cleared and the community list is
        // emptied and refreshed through the shared list.
        hideProgressDialog();
        tv_city.setText(R.string.bind_house_please_choose);
        ToastUtil.showShortToast(BindHouseActivity.this, R.string.loaction_error);
        communityInfos.clear();
        if (mAdpter != null) {
            mAdpter.notifyDataSetChanged();
        }

        // The layout follows mLocalCity, so a city found by an earlier successful geocode keeps
        // the list area visible.
        llParent.setBackgroundColor(ContextCompat.getColor(mContext, TextUtils.isEmpty(mLocalCity) ? com.just.agentweb.R.color.white : R.color.color_f0f0f0));
        tvSelectCmty.setVisibility(TextUtils.isEmpty(mLocalCity) ? View.GONE : View.VISIBLE);
        rlLv.setVisibility(!TextUtils.isEmpty(mLocalCity) ? View.VISIBLE : View.GONE);
    }

    private void intData() {
        tv_title.setText(R.string.bind_house_choose_community);
        // With no network, neither location nor the city list is requested; the user can retry
        // with the relocate button.
        if (NetUtil.isConnected(BindHouseActivity.this)) {
            checkPermission();
        } else {
            ToastUtil.showShortToast(BindHouseActivity.this, R.string.network_error);
        }
    }

    private void checkPermission() {
        // Both coarse and fine location must already be granted to skip the explanation dialog.
        if (!XXPermissions.isGranted(mContext, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {
            // The dialog cannot be dismissed by back or outside taps, so the user must either
            // agree or choose the neutral button.
            new MaterialDialog.Builder(mContext)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .title(R.string.text_splash_permission_title)
                    .content(R.string.text_permission_content_location_2)
                    .positiveText(R.string.parking_agreed)
                    .positiveColor(ContextCompat.getColor(mContext, R.color.custom_color_main_theme))
                    .neutralText(R.string.text_splash_permission_disagree)
                    .neutralColor(ContextCompat.getColor(mContext, R.color.color_999999))
                    .onAny((dialog, which) -> {
                        if (which == DialogAction.POSITIVE) {
                            XXPermissions.with(mContext)
                                    .permission("android.permission.ACCESS_COARSE_LOCATION",
                                            "android.permission.ACCESS_FINE_LOCATION")
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // Location starts only when every requested permission
                                            // was granted; a partial grant just shows a toast.
                                            if (all) {
                                                doLocation();
                                            } else {
                                                ToastUtil.showShortToast(mContext, mContext.getString(R.string.text_location_permission));
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            // When the user has permanently denied the permission,
                                            // the app's permission settings screen is opened,
                                            // because the system prompt will not appear again.
                                            if (never) {
                                                XXPermissions.startPermissionActivity((Context) mContext);
                                                ToastUtil.showShortToast(mContext, R.string.text_permission_content_location_2);
                                            }
                                        }
                                    });
                        } else {
                            // Declining leaves the page in the manual-choice state without
                            // starting any requests.
                            tv_city.setText(R.string.bind_house_please_choose);
                        }
                    })
                    .show();
        } else {
            doLocation();
        }
    }

    private void doLocation() {
        // Location and the city request start together; whichever finishes second performs the
        // city match.
        checkLocationServiceOpen();//先开定位
        getCitysThread();//开始请求可用城市
    }

    private void intEvent() {
        rl_back.setOnClickListener(this);
        tv_city.setOnClickListener(this);
        re_location.setOnClickListener(this);
        lv.setOnItemClickListener(this);
    }

    private void initView() {
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_city = (TextView) findViewById(R.id.tv_city);
        re_location = (TextView) findViewById(R.id.re_location);
        rlLv = (RelativeLayout) findViewById(R.id.rl_lv);
        tvSelectCmty = (TextView) findViewById(R.id.tv_select_cmty);
        llParent = findViewById(R.id.ll_parent);
        lv = (ListView) findViewById(R.id.lv);
        loading = (LoadingView) findViewById(R.id.loading);
        // Used as the retry action of the loading view: without a city list it fetches the cities,
        // otherwise it fetches the communities for cityInfo.
        loading.setOnLoadingListener(() -> {
            loading.setVisibility(View.VISIBLE);
            if (citys == null || citys.size() == 0) {
                getCitysThread();
            } else {
                getComunityList();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.tv_city: //选择城市
                toCityPage();
                break;
            case R.id.re_location:
                if (NetUtil.isConnected(BindHouseActivity.this)) {
                    // Relocating repeats the full permission, location and city-list sequence.
                    checkPermission();
                    loading.setVisibility(View.GONE);
                } else {
                    ToastUtil.showShortToast(BindHouseActivity.this, R.string.network_error);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes communityInfos directly, which is the same list the adapter displays.
        mSelectCommunityId = communityInfos.get(position).getOrgid();
        mSelectCommunityName = communityInfos.get(position).getOrgname();

        // Only these two origins go on to the building chooser, and NICKNAME_PAGE binds the
        // community at once; any other origin ignores the tap.
        if ("CommunityMyHouseActivity".equals(mFrompage)
                || "MainActivity".equals(mFrompage)) {
            Intent intent = new Intent(this, BindHouseChooseBuildActivity.class);
            intent.putExtra("id", mSelectCommunityId);
            intent.putExtra("communityName", mSelectCommunityName);
            intent.putExtra("mFrompage", mFrompage);
            intent.putExtra("mMyCommunityIds", mMyCommunityIds);
            StaticMethod.startActivity(BindHouseActivity.this, intent);
        } else if ("NICKNAME_PAGE".equals(mFrompage)) {
            addUserCommunity(communityInfos.get(position).getOrgid());
        }
    }

    private void addUserCommunity(String id) {
        showProgressDialog();
        // Stops any earlier bind request before starting a new one, so only one is in flight.
        stopHttpThread(mAddUserCommunityThread);
        List<Bean> mBeans = new ArrayList<>();
        mBeans.add(new Bean("communityid", id));
        // The reply comes back to MyHandler as an AddMyCommunityBean, which is handled by
        // toNextPage.
        mAddUserCommunityThread = new JsonThread(getRequestQueue(), mBeans,
                PropertyParams.getPropertyHeaderParamsList(), mHandler, HttpConstants.HttpInterfaceType.FLAG_ADD_USER_COMMUNITY);
        mAddUserCommunityThread.start();
    }


    /**
     * 请求可用城市
     */
    private void getCitysThread() {
        // Hides the loading view while the request runs; the city-list reply either shows it again
        // through loading() or completes it.
        loading.setVisibility(View.GONE);
        // Stops any earlier city request before starting a new one, so only the newest reply is
        // expected.
        stopHttpThread(mGetCitysThread);
        mGetCitysThread = JsonThreadFactory.getCitysList(getRequestQueue(), mHandler);
        startHttpThread(mGetCitysThread);
    }

    private void getComunityList() {
        // Communities are looked up by the selected city's name plus a timestamp bean; without a
        // selected city the user is sent to the city chooser instead.
        if (cityInfo != null) {
            List<Bean> mBeans = new ArrayList<>();
            mBeans.add(new Bean("city", cityInfo.getCityname()));
            mBeans.add(PropertyParams.getTimetstampBean());
            getComunityThread = new JsonThread(getRequestQueue(), mBeans,
                    PropertyParams.getPropertyHeaderParamsList(), mHandler, HttpConstants.HttpInterfaceType.FLAG_GETCOMMUNITYLIST);
            getComunityThread.start();
            loading.showLoadingNoCallBack();
        } else {
            toCityPage();
        }
    }

    /**
     * Copies into the shared list rather than replacing it. The adapter is created on the first
     * result and reused afterwards. An empty result never reaches this method: MyHandler shows the
     * no-data state instead.
     */
    private void updateCommunityUi(List<PropertyCommunityInfo> comunity) {
        communityInfos.clear();
        communityInfos.addAll(comunity);

        if (mAdpter == null) {
            mAdpter = new BindHouseGeneralAdapter(this, communityInfos);
            lv.setAdapter(mAdpter);
        } else {
            mAdpter.notifyDataSetChanged();
        }
        loading.complete(true);
    }

    /**
     * 返回上一页
     */
    private void toNextPage(AddMyCommunityBean b) {
        //保存变更信息
        if (b.getData() != null && !TextUtils.isEmpty(b.getData().getCommunityId())) {
            NeighborApplication.getInstance().getUser_2().setUserCmtyInfo(b.getData());
            NeighborApplication.getInstance().updateUser();
            NeighborApplication.getInstance().updateGuidePage(1);
        }
        // Goes through this class's onBackPressed, so a nickname-page origin also opens
        // MainActivity.
        onBackPressed();
    }

    private void toCityPage() {
        // Opens the chooser only when the list is already loaded. Otherwise it shows progress,
        // records the request in toCityPage and fetches the cities, and the city-list reply opens
        // the chooser.
        if (readyGetCity && citys != null && citys.size() != 0) {//城市列表已获取，直接跳城市选择页面
            Intent intent = new Intent(this, BindHouseChooseCityActivity.class);
            intent.putParcelableArrayListExtra("citys", (ArrayList<? extends Parcelable>) citys);
            StaticMethod.startActivityForResult(this, intent, REQUEST_CITY);
        } else {
            showProgressDialog();
            toCityPage = true;//先记录下已经点击了选择城市，在获取到城市列表后自动走向城市选择页面
            getCitysThread();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CITY && data != null) {
            // The chooser returns the picked CityInfo under "city". It replaces any located city,
            // and the list area is shown regardless of its previous state.
            cityInfo = data.getParcelableExtra("city");
            tv_city.setText(cityInfo.getCityname());

            llParent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f0f0f0));
            tvSelectCmty.setVisibility(View.VISIBLE);
            rlLv.setVisibility(View.VISIBLE);

            loading.loading();
        }
    }

    @Override
    public void onBackPressed() {
        //登录后从nickName 页面进来， 再返回直接到首页（main）
        if ("NICKNAME_PAGE".equals(mFrompage)
                && !TextUtils.isEmpty(NeighborApplication.getInstance().getOrgid())) {
            // NEW_TASK together with CLEAR_TASK removes the existing activities before
            // MainActivity starts; super.onBackPressed still runs afterwards.
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            StaticMethod.startActivity(this, intent);
        }
        super.onBackPressed();
    }

    /**
     * 跳转到这个界面，并关闭当前页面
     */
    public static void goToBindHouseActivity(Activity a, String formPage) {
        // Passing the caller as the Activity argument makes goActivity finish it after the new
        // page starts.
        goActivity(a, a, formPage, null);
    }

    /**
     * 跳转到这个界面
     */
    public static void goToBindHouseActivity(Context a, String formPage) {
        // A caller whose static type is Activity binds to the Activity overload, which is more
        // specific; this overload is used for other Context types and does not finish anything.
        goActivity(a, null, formPage, null);
    }

    /**
     * 跳转到这个界面，参数将本次启动要剔除的小区
     */
    public static void goToBindHouseActivity(Context a, String formPage, ArrayList<String> mMyCommunityIds) {
        goActivity(a, null, formPage, mMyCommunityIds);
    }

    private static void goActivity(Context a, Activity act, String formPage, ArrayList<String> mMyCommunityIds) {
        Intent intent = new Intent(a, BindHouseActivity.class);
        intent.putExtra("fromPage", formPage);
        // The excluded ids are added only when given; otherwise handleIntent reads null.
        if (mMyCommunityIds != null) intent.putStringArrayListExtra("mMyCommunityIds", mMyCommunityIds);
        a.startActivity(intent);
        if (act != null) act.finish();
    }

    //收到绑定完成通知后关闭本页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloBus(BindHouseFinishBus bus) {
        // Either finish event closes this page through AppManager, so it does not remain on the
        // back stack after binding.
        if (null != bus) {
            AppManager.getAppManager().finishActivity(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloBus(ChooseHouseFinishBus bus) {
        if (null != bus) {
            AppManager.getAppManager().finishActivity(this);
        }
    }

    /**
     * Handles replies for the three requests. Each reply first hides the progress dialog, and each
     * case is recognised by msg.what and by the type of the returned object.
     */
    private static class MyHandler extends StaticHandler<BindHouseActivity> {

        public MyHandler(BindHouseActivity bindHouseActivity) {
            super(bindHouseActivity);
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void handleMessage(Message msg, BindHouseActivity bindHouseActivity) {
            // The handler may receive a null activity, in which case the reply is dropped.
            if (bindHouseActivity == null) return;
            bindHouseActivity.hideProgressDialog();
            switch (msg.what) {
                // Community list reply: a non-empty list fills the page; an empty list, a failed
                // request or a false result all show the no-data state.
                case 1000100:
                    HttpReturnData h1 = (HttpReturnData) msg.obj;
                    if (h1.isSuccess()) {
                        PropertyCommunityInfos wuYeComunityBean = (PropertyCommunityInfos) h1.getObg();
                        if (wuYeComunityBean.isResult()) {
                            if (wuYeComunityBean.getData() != null && !wuYeComunityBean.getData().isEmpty()) {
                                bindHouseActivity.updateCommunityUi(wuYeComunityBean.getData());
                            } else {
                                bindHouseActivity.loading.complete(false, bindHouseActivity.getString(R.string.personal_no_data));
                            }
                            break;
                        }
                    }
                    bindHouseActivity.loading.complete(false, bindHouseActivity.getString(R.string.personal_no_data));
                    break;
                case 100700010:
                    HttpReturnData h3 = (HttpReturnData) msg.obj;
                    if (h3.isSuccess()) {
                        CitysBean wuYeComunityBean = (CitysBean) h3.getObg();
                        // The list is accepted only when the request succeeded, the result flag is
                        // true and the data is non-empty; any other case shows the city failure
                        // toast and completes loading with false.
                        if (wuYeComunityBean.isResult() && wuYeComunityBean.getData() != null && !wuYeComunityBean.getData().isEmpty()) {
                            bindHouseActivity.readyGetCity = true;
                            bindHouseActivity.citys = wuYeComunityBean.getData();
                            //定位已完成时，在城市列表中查找定位到的城市
                            if (bindHouseActivity.readyGetCity && bindHouseActivity.readyGetLocal) {
                                for (int i = 0; i < bindHouseActivity.citys.size(); i++) {
                                    if (bindHouseActivity.mLocalCity != null
                                            && bindHouseActivity.mLocalCity.equals(bindHouseActivity.citys.get(i).getCityname())) {
                                        bindHouseActivity.cityInfo = bindHouseActivity.citys.get(i);
                                        bindHouseActivity.loading.loading();
                                        break;
                                    } else {
                                        // When no city matches, the loop completes the loading
                                        // view at the last index. For example, with three cities
                                        // and no match, the call happens at i == 2.
                                        if (i == bindHouseActivity.citys.size() - 1) {
                                            bindHouseActivity.loading.complete(true);
                                        }
                                    }
                                }
                            }
                            // Carries out a city-chooser request that was made before the list had
                            // loaded.
                            if (bindHouseActivity.toCityPage) {
                                Intent intent = new Intent(bindHouseActivity, BindHouseChooseCityActivity.class);
                                intent.putParcelableArrayListExtra("citys", (ArrayList<? extends Parcelable>) bindHouseActivity.citys);
                                StaticMethod.startActivityForResult(bindHouseActivity, intent, REQUEST_CITY);
                            }
                            // Cleared after every successful list so that a later reply does not
                            // reopen the chooser by itself.
                            bindHouseActivity.toCityPage = false;
                            break;
                        }
                    }
                    ToastUtil.showShortToast(bindHouseActivity, R.string.get_citys_fail);
                    bindHouseActivity.loading.complete(false);
                    break;
                // Bind reply: on success the user data is saved and the page closes; otherwise a
                // failure toast is shown and the user stays on the list.
                case 10070008:
                    HttpReturnData h2 = (HttpReturnData) msg.obj;
                    if (h2.isSuccess()) {
                        AddMyCommunityBean addCommunityBean = (AddMyCommunityBean) h2.getObg();
                        if (addCommunityBean.isResult()) {
                            ToastUtil.showShortToast(bindHouseActivity, R.string.set_succeed);
                            bindHouseActivity.toNextPage(addCommunityBean);
                            break;
                        }
                    }
                    ToastUtil.showShortToast(bindHouseActivity, R.string.set_fail);
                    break;
            }
        }
    }

}
