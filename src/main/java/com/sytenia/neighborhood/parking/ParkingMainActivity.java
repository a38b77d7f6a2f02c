/*
 * Main parking-fee screen. It lists the user's month cards with pull-to-refresh, or shows a prompt
 * to apply when the server returns no card list. It also offers apply, register, temporary-pay and
 * plate-payment entries. Which entries appear comes from the "park_func" extra, a string of flag
 * characters tested with contains. Requests are JsonThreads whose replies reach
 * MonthCardListHandler by message code, and it reloads the list, stores explanation text or
 * broadcasts CancelParkRemindEvent. The activity is registered on EventBus from onCreate to
 * onDestroy and finishes itself on FinishEvent.
 */
package com.sytenia.neighborhood.parking;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.dialog.UpDownDialog;
import com.sytenia.neighborhood.event.CancelParkRemindEvent;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.parking.FinishEvent;
import com.sytenia.neighborhood.model.parking.MonthCardInfo;
import com.sytenia.neighborhood.model.parking.MonthCardInfoBean;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.myservice.adapter.CommNavigationAdapter;
import com.sytenia.neighborhood.parking.adapter.ParkAdapter;
import com.sytenia.neighborhood.parking.model.ExplainBean;
import com.sytenia.neighborhood.utils.AppUtils;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.CustomPullRefreshListView;
import com.elmemex.mvvm.ui.car.ui.ParkingPayHistoryActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 停车缴费
 * 需要判断：
 * 1.有无临时停车功能
 * 2.有无停车优惠功能
 */
public class ParkingMainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Flag characters looked for inside the park_func string, so one string can hold several: "14"
     * enables new month cards and temporary parking.
     */
    public static final String OPEN_ADD_NEW_MONTHCARD = "1";
    public static final String OPEN_ADD_CAR = "2";
    public static final String OPEN_TEMP_PARK = "4";
    public static final String OPEN_DISCOUNT = "8";

    /**
     * Shared by the adapter and the pull-refresh list view, which both get this same list instance
     * in initData.
     */
    private List<MonthCardInfo> mMonthCardList = new ArrayList<>();
    /**
     * jsonThread carries month-card list requests and jsonThreadState carries explanation
     * requests. Each is stopped before it is replaced.
     */
    JsonThread jsonThread, jsonThreadState;
    private MonthCardListHandler mHandler;
    private ParkAdapter adapter;
    private TextView mCarNumTv, mNoMonthTv;
    /**
     * Explanation text stored from message 1040004.
     */
    private String content;
    private LinearLayout mNoMessageLayout;
    private View mCardApplyLayout;
    private CustomPullRefreshListView mCustomXListView;
    private View applyBtn;
    private View registerBtn;
    private Button tempPayBtn;
    private View menu_layout;
    private ListView menu_list;
    private UpDownDialog mMenuDialog;
    private ImageView menu;
    private TextView titleTv;
    private View backBtn;
    private boolean hasTempParking;
    private boolean hasParkingDiscount;
    /**
     * True only until the first onResume, which shows the refresh animation instead of calling the
     * list request directly.
     */
    private boolean isShowLoadingAnimation;
    private String mParkFunction;
    private ArrayList<String> parkingMenu;
    private String[] menuArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_main);
        // The park_func extra must be present, because initParkFunctionDisplay calls contains on
        // it.
        mParkFunction = getIntent().getStringExtra("park_func");
        EventBus.getDefault().register(this);
        initActionBar();
        // initViews must come before setListeners, because it builds parkingMenu, which the menu
        // adapter reads.
        initViews();
        setListeners();
        initData();
    }

    private void initActionBar() {
        titleTv = (TextView) findViewById(R.id.tv_all_action_bar_title);
        backBtn = findViewById(R.id.iv_all_action_bar_back);
        backBtn.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.parking_pay);
        backBtn.setOnClickListener(this);
    }

    private void initViews() {
        mHandler = new MonthCardListHandler(this);
        mCardApplyLayout = findViewById(R.id.month_card_apply_layout);
        applyBtn = findViewById(R.id.btn_apply_car_cert);
        registerBtn = findViewById(R.id.btn_monthcard_register);
        menu = (ImageView) findViewById(R.id.iv_all_action_bar_right);
        menu.setImageResource(R.drawable.all_more);
        menu.setOnClickListener(this);
        menu.setVisibility(View.VISIBLE);
        mCustomXListView = (CustomPullRefreshListView) findViewById(R.id.customXListView);
        mCustomXListView.setDivider(null);
        tempPayBtn = (Button) findViewById(R.id.btn_temp_pay);
        mCarNumTv = (TextView) findViewById(R.id.park_car_num_btn);
        tempPayBtn.setOnClickListener(this);
        mNoMessageLayout = (LinearLayout) findViewById(R.id.no_month_message_layout);
        mNoMonthTv = (TextView) findViewById(R.id.no_month_tv);
        initParkFunctionDisplay();
    }

    private void initParkFunctionDisplay() {
        parkingMenu = new ArrayList<>();
        menuArray = getResources().getStringArray(R.array.parking_menu);
        // Checks run in order and later ones overwrite the empty-state text. With "2" alone, the
        // empty layout is not clickable. With both "1" and "2", the block below brings back the
        // apply text and click.
        if (mParkFunction.contains(OPEN_ADD_NEW_MONTHCARD)) {
            mNoMonthTv.setText(R.string.parking_none_month_card);
            mNoMessageLayout.setOnClickListener(this);
            parkingMenu.add(menuArray[0]);
        }
        if (mParkFunction.contains(OPEN_ADD_CAR)) {
            mNoMonthTv.setText(R.string.parking_no_month_card);
            mNoMessageLayout.setOnClickListener(null);
            parkingMenu.add(menuArray[1]);
        }
        // Example: park_func "12" sets the text twice; this block keeps the apply wording, keeps
        // the layout clickable, and leaves both entries in the menu.
        if (mParkFunction.contains(OPEN_ADD_NEW_MONTHCARD) && mParkFunction.contains(OPEN_ADD_CAR)) {
            mNoMonthTv.setText(R.string.parking_none_month_card);
            mNoMessageLayout.setOnClickListener(this);
        }
        if (mParkFunction.contains(OPEN_TEMP_PARK)) {
            hasTempParking = true;
        }
        if (mParkFunction.contains(OPEN_DISCOUNT)) {
            hasParkingDiscount = true;
        }
        // The history entry is always added, so the menu holds one to three items.
        parkingMenu.add(menuArray[2]);
    }

    private void initData() {
        // The adapter gets the handler, so it can send messages back to MonthCardListHandler.
        adapter = new ParkAdapter(this, mHandler, mMonthCardList, hasTempParking);
        mCustomXListView.setAdapter(adapter, mMonthCardList);
        isShowLoadingAnimation = true;
        // Sent once per screen creation; the reply is message 10070003.
        cancelParkingRemindPoint();
    }

    private void setListeners() {
        menu_layout = LayoutInflater.from(this).inflate(R.layout.dialog_navigation, null);
        menu_list = (ListView) menu_layout.findViewById(R.id.lv_navigation);
        // The menu reflects parkingMenu as it was in onCreate and is not rebuilt later.
        menu_list.setAdapter(new CommNavigationAdapter(this, parkingMenu.toArray(new String[parkingMenu.size()])));
        menu_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are matched by text against menuArray, not by position, because the menu
                // leaves out entries whose flags are missing.
                if (parkingMenu.get(position).equals(menuArray[0])) {
                    startParkingAddApplyActivity();
                    mMenuDialog.dismiss();
                } else if (parkingMenu.get(position).equals(menuArray[1])) {
                    startMonthCardRegisterActivity();
                    mMenuDialog.dismiss();
                } else if (parkingMenu.get(position).equals(menuArray[2])) {
                    ParkingPayHistoryActivity.startActivity(ParkingMainActivity.this, 0);
                    mMenuDialog.dismiss();
                }
            }
        });
        applyBtn.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
        mCarNumTv.setOnClickListener(this);
        mCustomXListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Pull-down always reloads from the server.
                getMonthCardList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {

            }
        });
    }

    private void showApplyMonthCardLayout() {
        mCustomXListView.setVisibility(View.GONE);
        mNoMessageLayout.setVisibility(View.VISIBLE);
    }

    private void showMonthCardListLayout(List<MonthCardInfo> list) {
        mNoMessageLayout.setVisibility(View.GONE);
        mCustomXListView.setVisibility(View.VISIBLE);
        // The list returned by the server is passed straight to the view.
        mCustomXListView.upData(true, list);
    }

    private void cancelParkingRemindPoint() {
        // Uses the application's orgid, the same value the list request uses.
        JsonThread jsonThread = JsonThreadFactory.cancelParkRemindPoint(getRequestQueue(), mHandler, NeighborApplication.getInstance().getOrgid());
        startHttpThread(jsonThread);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_apply_car_cert:
                startParkingAddApplyActivity();
                break;
            case R.id.btn_monthcard_register:
                startMonthCardRegisterActivity();
                break;
            case R.id.btn_temp_pay:
                startTempPayActivity();
                break;
            case R.id.iv_all_action_bar_back:
                finish();
                break;
            case R.id.iv_all_action_bar_right:
                showActivitiesMenu(v);
                break;
            // Clickable only when park_func holds "1". With "2" alone, the listener is removed.
            case R.id.no_month_message_layout:
                startParkingAddApplyActivity();
                break;
            case R.id.park_car_num_btn:
                // The feature flags are forwarded so the plate-payment screen can apply them too.
                ParkingCarNumPayActivity.startActivity(this, mParkFunction);
                break;
        }
    }

    private void showActivitiesMenu(View v) {
        int[] location = new int[2];
        v.getLocationInWindow(location);
        // The dialog is built once, anchored near the centre of the menu icon's top edge as
        // measured on the first tap. Later taps reuse that position.
        if (mMenuDialog == null) {
            mMenuDialog = new UpDownDialog(this, location[0] + v.getWidth() / 2, location[1]
                    - v.getHeight() / 3, menu_layout, 0f);
        }
        mMenuDialog.show();
    }

    private void startParkingAddApplyActivity() {
        Intent intent = new Intent(this, ParkingAddApplyActivity.class);
        StaticMethod.startActivity(this, intent);
    }

    private void startMonthCardRegisterActivity() {
        Intent intent = new Intent(this, ParkingCarRegisterActivity.class);
        // Opens the register screen with the "already have a card" title.
        intent.putExtra("add_other", true);
        StaticMethod.startActivity(this, intent);
    }

    private void startTempPayActivity() {
        Intent intent = new Intent(this, TemporaryParkingMainActivity.class);
        StaticMethod.startActivity(this, intent);
    }

    private void showReturnCardDialog() {
        // The alert reports to mHandler.
        showAlertDialog(mHandler, null, getString(R.string.monthcard_message_return));
    }

    private void getExplain() {
        stopHttpThread(jsonThreadState);
        jsonThreadState = JsonThreadFactory.getExplain(getRequestQueue(), mHandler);
        startHttpThread(jsonThreadState);
    }

    private void getMonthCardList() {
        stopHttpThread(jsonThread);
        jsonThread = JsonThreadFactory.getMonthCardInfo(getRequestQueue(), mHandler,
                AppUtils.getAppVersionName(ParkingMainActivity.this), "", NeighborApplication.getInstance().getOrgid());
        startHttpThread(jsonThread);
    }


    /**
     * Dispatches replies by msg.what. It calls the outer activity's methods directly rather than
     * through the activity parameter.
     */
    private class MonthCardListHandler extends StaticHandler<ParkingMainActivity> {

        public MonthCardListHandler(ParkingMainActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, ParkingMainActivity activity) {
            switch (msg.what) {
                // Shows the return-card alert.
                case 101:
                    showReturnCardDialog();
                    break;
                // After a successful operation the month-card list is reloaded. A rejection shows
                // the server message, and a transport failure is ignored.
                case 1040005:
                    HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
                    if (httpReturnData.isSuccess()) {
                        final PropertyBaseBean bean = (PropertyBaseBean) httpReturnData.getObg();
                        if (bean.isResult()) {
                            getMonthCardList();
                        } else {
                            ToastUtil.showShortToast(ParkingMainActivity.this, bean.getMessage());
                        }
                    }
                    break;
                case 10070001:
                    httpReturnData = (HttpReturnData) msg.obj;
                    // A null reply returns without ending the refresh animation.
                    if (httpReturnData == null) {
                        return;
                    }
                    MonthCardInfoBean bean = (MonthCardInfoBean) httpReturnData.getObg();
                    // Without a bean, or when the server reports no result, only the refresh state
                    // is ended and the current layout stays.
                    if (bean == null) {
                        mCustomXListView.upData(false);
                    } else {
                        if (bean.isResult()) {
                            List<MonthCardInfo> apply_monthCard_list = bean.getData();
                            // Only a null list switches to the apply prompt. An empty list still
                            // shows the list layout.
                            if (apply_monthCard_list == null) {
                                mCustomXListView.upData(false);
                                showApplyMonthCardLayout();
                                return;
                            }
                            showMonthCardListLayout(apply_monthCard_list);
                        } else {
                            mCustomXListView.upData(false);
                        }
                    }
                    break;
                case 1040004:
                    hideProgressDialog();
                    httpReturnData = (HttpReturnData) msg.obj;
                    if (httpReturnData.isSuccess()) {
                        final ExplainBean explainBean = (ExplainBean) httpReturnData.getObg();
                        if (explainBean.isResult()) {
                            // A result without data returns early and leaves content unchanged.
                            if (explainBean.getData() != null) {
                                content = explainBean.getData().getContent();
                            } else {
                                return;
                            }
                        }
                    }
                    break;
                // Reply to cancelParkingRemindPoint. On success, other EventBus subscribers are
                // told to clear the parking reminder.
                case 10070003:
                    httpReturnData = (HttpReturnData) msg.obj;
                    if (httpReturnData.isSuccess()) {
                        final PropertyBaseBean propertyBaseBean = (PropertyBaseBean) httpReturnData.getObg();
                        if (propertyBaseBean.isResult()) {
                            EventBus.getDefault().post(new CancelParkRemindEvent());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after creation starts the refresh animation. Every later resume, such
        // as returning from a child screen, reloads the list directly.
        if (isShowLoadingAnimation) {
            isShowLoadingAnimation = false;
            mCustomXListView.startRefresh();
        } else {
            getMonthCardList();
        }
    }

    /**
     * Runs on the main thread, so finish is called from the UI thread whatever thread posts
     * FinishEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishSelf(FinishEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the registration in onCreate, so no events reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
