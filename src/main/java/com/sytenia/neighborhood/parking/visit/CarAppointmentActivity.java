/*
 * Shows a paged, pull-to-refresh list of the user's vehicle appointments and links to the screen
 * for adding one. Pull-down resets the page to 1 and pull-up advances it. Both set isLoadMore and
 * call getAppointmentList, which replaces any running request with one for the current page and
 * PAGE_SIZE. The reply comes back as a message to CarAppointmentHandler, which feeds rows to the
 * list view, toggles pull-up loading and steps the page back when a next-page load fails. An
 * UpdateAppointListEvent on the default event bus reloads the first page; the activity registers
 * in onCreate and unregisters in onDestroy.
 */
package com.sytenia.neighborhood.parking.visit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.parking.AppointmentBean;
import com.sytenia.neighborhood.model.parking.AppointmentInfo;
import com.sytenia.neighborhood.parking.model.UpdateAppointListEvent;
import com.sytenia.neighborhood.utils.DensityUtil;
import com.sytenia.neighborhood.view.CustomPullRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车辆预约
 */
public class CarAppointmentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Rows requested per page, and also the handler's test for more data: a reply of 3 rows keeps
     * pull-up enabled, while 2 rows means the last page was reached.
     */
    private final static int PAGE_SIZE = 3;

    /**
     * The same list instance is handed to both the adapter and the list view in initData.
     */
    private List<AppointmentInfo> lists = new ArrayList<>();
    /**
     * Set by the refresh listener before each request so the handler can tell a first-page load
     * from a next-page load when the reply arrives.
     */
    private boolean isLoadMore;

    private CarAppointmentListAdapter mAdapter;
    private CustomPullRefreshListView customXListView;
    /**
     * 1-based page number sent with the request; raised before a pull-up load and lowered again by
     * the handler if that load fails.
     */
    private int page = 1;
    private CarAppointmentHandler mHandler;
    private JsonThread getAppointmentThread;

    public static void StartCarAppointmentActivity(Activity activity) {
        Intent intent = new Intent(activity, CarAppointmentActivity.class);
        StaticMethod.startActivity(activity, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_appointment);
        // Created before initView and initData so the handler exists before any request can be
        // started with it.
        mHandler = new CarAppointmentHandler(this);
        // Pairs with the unregister in onDestroy; without it the default bus would keep
        // referencing the activity after it is destroyed.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        View mBackView = findViewById(R.id.rl_back);
        TextView mTitleTv = (TextView) findViewById(R.id.tv_title);
        TextView mAddAppointmentTv = (TextView) findViewById(R.id.tv_head_right_one);
        customXListView = findViewById(R.id.customXListView);
        customXListView.setDivider(new ColorDrawable(getResources().getColor(R.color.xinghe_main_bg_color_gray)));
        customXListView.setDividerHeight(DensityUtil.dip2px(this, 10));
        // BOTH enables pulling down to reload and pulling up to fetch the next page.
        customXListView.getmXListView().setMode(PullToRefreshBase.Mode.BOTH);
        mTitleTv.setText("车辆预约");
        mAddAppointmentTv.setText("添加申请");
        mAddAppointmentTv.setVisibility(View.VISIBLE);
        mBackView.setOnClickListener(this);
        mAddAppointmentTv.setOnClickListener(this);
        customXListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Pull-down always restarts from the first page.
                page = 1;
                isLoadMore = false;
                getAppointmentList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // Advanced before requesting; on failure the handler steps it back, so the next
                // pull-up asks for the same page again.
                page++;
                isLoadMore = true;
                getAppointmentList();
            }
        });
    }

    private void initData() {
        mAdapter = new CarAppointmentListAdapter(this, lists);
        customXListView.setAdapter(mAdapter, lists);
        customXListView.startRefresh();
    }

    private void getAppointmentList() {
        // Stops the previous request thread, if any, before a new one is built for the current
        // page and PAGE_SIZE.
        stopHttpThread(getAppointmentThread);
        getAppointmentThread = JsonThreadFactory.getAppointmentList(getRequestQueue(), mHandler, page, PAGE_SIZE);
        startHttpThread(getAppointmentThread);
    }

    @Override
    public void onClick(View widget) {
        switch (widget.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_head_right_one:
                StaticMethod.startActivity(this, new Intent(this, AddCarAppointmentActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateListAfterAddAppointment(UpdateAppointListEvent event) {
        // Reloads from the first page after an appointment is added; MAIN thread mode is needed
        // because the reply path updates views.
        page = 1;
        getAppointmentList();
    }

    /**
     * Static so it holds no implicit reference to the activity; the activity is passed into
     * handleMessage instead.
     */
    private static class CarAppointmentHandler extends StaticHandler<CarAppointmentActivity> {

        CarAppointmentHandler(CarAppointmentActivity context) {
            super(context);
        }

        @Override
        protected void handleMessage(Message msg, CarAppointmentActivity activity) {
            int what = msg.what;
            // 获取车辆预约列表
            if (what == 1060010) {
                HttpReturnData data = (HttpReturnData) msg.obj;
                if (data.isSuccess()) {
                    AppointmentBean bean = (AppointmentBean) data.getObg();
                    if (bean.isResult()) {
                        List<AppointmentInfo> result = bean.getData();
                        // A non-empty page goes to the list view, and pull-up stays enabled only
                        // if the page was full.
                        if (result != null && !result.isEmpty()) {
                            activity.customXListView.upData(true, result);
                            activity.customXListView.setPullLoadEnable(result.size() >= PAGE_SIZE);
                        } else {
                            // An empty reply on a next-page load means there are no further pages,
                            // so pull-up is turned off; on a first-page load the empty hint is
                            // shown instead.
                            if (activity.isLoadMore) {
                                activity.customXListView.upData(true);
                                activity.customXListView.setPullLoadEnable(false);
                            } else {
                                activity.customXListView.setGetDataFailHintText("暂无数据");
                                activity.customXListView.upData(false);
                            }
                        }
                    } else {
                        // The server rejected the request: undo the pull-up's increment so a retry
                        // fetches the same page, e.g. a failed page 3 goes back to 2. The page
                        // never drops below 1.
                        if (activity.isLoadMore && activity.page > 1) {
                            activity.page--;
                        }
                        activity.customXListView.setGetDataFailHintText(bean.getMessage());
                        activity.customXListView.upData(false);
                    }
                } else {
                    // A transport failure takes the same rollback as a rejected request but shows
                    // the network hint.
                    if (activity.isLoadMore && activity.page > 1) {
                        activity.page--;
                    }
                    activity.customXListView.setGetDataFailHintText(R.string.net_failed_to_check);
                    activity.customXListView.upData(false);
                }
            }
        }
    }
}
