/*
 * Builds the personal-centre screen: a header with the user's avatar, nickname, identity and
 * community, a pending-audit badge, and a RecyclerView of menu entries. Each time the fragment
 * resumes or is shown again it re-reads login state and starts HTTP requests through the host
 * MainActivity's request queue. Order-count, home-function and audit-count replies arrive as
 * Messages on the OrderNumHandler and are applied to the views. The user-info request uses its own
 * callback instead and posts its result to the UI thread. The views and the handler are created in
 * onViewCreated, so the refresh calls depend on running after that point.
 */
package com.sytenia.neighborhood.myself;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.drake.brv.BindingAdapter;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseFragment;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.bind.AuditStatusActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.groupon.bean.OrderNum;
import com.sytenia.neighborhood.groupon.bean.OrderNumBean;
import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.sytenia.neighborhood.jsonthread.ICallBack;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.jsonthread.PropertyParams;
import com.sytenia.neighborhood.model.Bean;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.home.HomeFunctionBean;
import com.sytenia.neighborhood.model.user.User;
import com.sytenia.neighborhood.model.user.UserBaseInfo;
import com.sytenia.neighborhood.model.user.UserBaseInfoBean;
import com.sytenia.neighborhood.model.usercommunity.AuditCountBean;
import com.sytenia.neighborhood.myself.user.UserInfoActivity;
import com.sytenia.neighborhood.utils.DensityUtil;
import com.elmemex.mvvm.ui.main.MainActivity;
import com.elmemex.mvvm.ui.myhouse.ui.CommunityMyHouseActivity;
import com.elmemex.mvvm.ui.myself.bean.MySelfBean;
import com.elmemex.mvvm.ui.myself.ui.RecycleViewForMySelfKt;
import com.elmemex.mvvm.ui.myself.weight.MySelfItemDecoration;
import com.kunminx.architecture.utils.BarUtils;
import com.kunminx.architecture.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the menu list and reacts to clicks on the header, the process badge row, the hotline row
 * and the house row.
 */
public class MySelfFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Reported through getFragmentName.
     */
    private static final String TAG = "SettingFragment";

    /**
     * Receives replies for every request built by JsonThreadFactory here; it is set in initViews,
     * so requests made before the view exists would get a null handler.
     */
    private Handler handler;
    private LinearLayout lineGoodHouseTop;
    /**
     * Set once the status-bar spacer has been resized, so the pre-draw listener does the work only
     * on its first pass.
     */
    private boolean isChangeSize;

    // 控件
    private ImageView iv_myself_usericon;
    private TextView tv_myself_username, tv_myself_identify, tvMyselfHouseName, tvMyselfHouseNum;
    private TextView tvMyselfProcessNum;
    private View layout_myself_userinfo, viewMyselfHouse;

    // 用户数据
    private JsonThread mGetUserInfoThread;
    private MainActivity mActivity;
    private NeighborApplication appContext;

    /**
     * Badge views for the four order counts; setNum skips any of them that is null.
     */
    private TextView payment_msg_num, receive_msg_num, send_msg_num, evalute_msg_num;

    /**
     * Kept so that a request still in flight is stopped before a new one replaces it.
     */
    private JsonThread orderNumJs;

    /**
     * Backing list for bindingAdapter; its order is the on-screen order of the menu entries.
     */
    private final ArrayList<MySelfBean> mySelfList = new ArrayList<>();
    private BindingAdapter bindingAdapter;

    /**
     * Guards updateVipMonthEntry so the parking entry is inserted at most once, even though home
     * functions are fetched on every resume and every un-hide.
     */
    private boolean isAddVipPark = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be MainActivity; any other Activity makes this cast throw
        // ClassCastException.
        mActivity = (MainActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appContext = NeighborApplication.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myself_new, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initEvents();
    }

    /**
     * Adds the parking-application entry only when the server reply carries a VIP month value and
     * the entry is not already present. Inserting at index 6 of the eight default entries shifts
     * setting and complaint to positions 7 and 8, so the new entry sits right after feedback. The
     * whole list is then passed to the adapter again.
     */
    private void updateVipMonthEntry(HomeFunctionBean.HomeFunctionWrap wrap) {
        if (wrap.getVipMonth() != null && !isAddVipPark) {
            MySelfBean release = new MySelfBean(mActivity.getString(R.string.myself_info_parking_space_application), ContextCompat.getDrawable(mActivity, R.drawable.ic_myself_info_parking_space_application));
            mySelfList.add(6, release);
            bindingAdapter.setModels(mySelfList);
            isAddVipPark = true;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * 初始化控件
     */
    private void initViews(View view) {
        this.layout_myself_userinfo = view.findViewById(R.id.layout_myself_userinfo);
        this.iv_myself_usericon = view.findViewById(R.id.iv_myself_usericon);
        this.tv_myself_username = view.findViewById(R.id.tv_myself_username);
        this.tvMyselfHouseName = view.findViewById(R.id.tv_myself_house_name);
        this.tvMyselfHouseNum = view.findViewById(R.id.tv_myself_house);
        this.tvMyselfProcessNum = view.findViewById(R.id.tv_myself_process_num);
        this.tv_myself_identify = view.findViewById(R.id.tv_myself_identify);
        this.viewMyselfHouse = view.findViewById(R.id.view_myself_house);

        view.findViewById(R.id.view_myself_process).setOnClickListener(this);
        view.findViewById(R.id.view_myself_hotline).setOnClickListener(this);

        // Clearing first keeps the entries from doubling when the view is created again for the
        // same fragment instance.
        mySelfList.clear();
        mySelfList.add(new MySelfBean(mActivity.getString(R.string.myself_info_bill), ContextCompat.getDrawable(mActivity, R.drawable.ic_myself_info_bill)));
        mySelfList.add(new MySelfBean(mActivity.getString(R.string.myself_info_release), ContextCompat.getDrawable(mActivity, R.drawable.ic_myself_info_release)));
        mySelfList.add(new MySelfBean(mActivity.getString(R.string.myself_info_collect), ContextCompat.getDrawable(mActivity, R.drawable.ic_myself_info_collect)));
        mySelfList.add(new MySelfBean(mActivity.getString(R.string.myself_info_red_envelope), ContextCompat.getDrawable(mActivity, R.drawable.ic_myself_info_red_envelope)));
        mySelfList.add(new MySelfBean(mActivity.getString(R.string.myself_info_activity), ContextCompat.getDrawable(mActivity, R.drawable.ic_myself_info_activity)));
        mySelfList.add(new MySelfBean(mActivity.getString(R.string.myself_info_feedback), ContextCompat.getDrawable(mActivity, R.drawable.ic_myself_info_feedback)));
        mySelfList.add(new MySelfBean(mActivity.getString(R.string.myself_setting), ContextCompat.getDrawable(mActivity, R.drawable.ic_myself_info_setting)));
        mySelfList.add(new MySelfBean(mActivity.getString(R.string.complaint), ContextCompat.getDrawable(mActivity, R.drawable.ic_complaint)));
        RecyclerView recyclerView = view.findViewById(R.id.ry_myself);
        // Spacing is given in dp and converted to pixels here, so 30 dp comes out as 60 px on a
        // screen with density 2.
        recyclerView.addItemDecoration(new MySelfItemDecoration(DensityUtil.dip2px(mActivity, 30.0F)));

        // The adapter is built by a Kotlin helper; it must exist before updateVipMonthEntry can
        // call setModels on it.
        bindingAdapter = RecycleViewForMySelfKt.getMySelfAdapter(recyclerView, mActivity);

        bindingAdapter.setModels(mySelfList);

        lineGoodHouseTop = view.findViewById(R.id.line_good_house_top);

        // Registered after lineGoodHouseTop is found, because the listener reads its layout
        // params.
        changeSize();

        this.handler = new OrderNumHandler(this);

    }

    private void initEvents() {

        layout_myself_userinfo.setOnClickListener(this);

        viewMyselfHouse.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so counts and user info are fetched again each time the user comes
        // back to this screen.
        initData();

        getHomeFunctions();
    }

    /**
     * A logged-in user's details come from the network. Otherwise the header falls back to the
     * default avatar, a login prompt and a hidden identity label. Order and audit counts are
     * requested in both cases.
     */
    public void initData() {
        if (appContext.isLogin()) {
            getUserInfo(appContext.getUser_2().getUsername());
        } else {// 用户没有登录
            iv_myself_usericon.setImageResource(R.drawable.icon_headimg_user60);
            tv_myself_username.setText(R.string.myself_click_login);
            tv_myself_identify.setVisibility(View.GONE);
        }
        getOrderNum();
        getAuditCount();
    }

    /**
     * Sets the spacer's height to the status-bar height so the content starts below the bar. The
     * listener stays attached and returns true every time, so drawing always goes ahead; only the
     * flag stops the resize from repeating.
     */
    private void changeSize() {
        lineGoodHouseTop.getViewTreeObserver().addOnPreDrawListener(() -> {
            if (!isChangeSize) {
                // The cast assumes the spacer's parent is a ConstraintLayout.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) lineGoodHouseTop.getLayoutParams();
                layoutParams.height = BarUtils.getStatusBarHeight();
                lineGoodHouseTop.setLayoutParams(layoutParams);
                isChangeSize = true;
            }
            return true;
        });
    }

    public void getHomeFunctions() {
        // The reply comes back to handler and, when it succeeds, may add the parking entry.
        JsonThread mgetNews = JsonThreadFactory.getHomeFunctions(mActivity.getRequestQueue(), handler, NeighborApplication.getInstance().getOrgid());
        mActivity.startHttpThread(mgetNews);
    }

    /**
     * Shows positive counts, capped at "99+" (150 shows "99+", 7 shows "7"), and hides the badge
     * for zero or below. Visibility is changed only when it differs from the target.
     */
    private void setNum(int num, TextView v) {
        if (v == null) {
            return;
        }
        if (num > 0) {
            if (v.getVisibility() != View.VISIBLE) {
                v.setVisibility(View.VISIBLE);
            }
            v.setText(num > 99 ? "99+" : String.valueOf(num));
        } else if (v.getVisibility() != View.GONE) {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Routes each reply by msg.what and only acts when both the transport succeeded and the
     * payload reports a result.
     */
    private static class OrderNumHandler extends StaticHandler<MySelfFragment> {

        public OrderNumHandler(final MySelfFragment obj) {
            super(obj);
        }

        @Override
        protected void handleMessage(Message msg, MySelfFragment mySelfFragment) {
            super.handleMessage(msg, mySelfFragment);

            switch (msg.what) {
                case 1021300: {// 订单数量
                    HttpReturnData data = (HttpReturnData) msg.obj;
                    if (data.isSuccess()) {
                        // Both casts assume that each what code always comes with the matching
                        // payload type.
                        OrderNum order = (OrderNum) data.getObg();
                        if (order.isResult()) {
                            OrderNumBean orderNumBean = order.getData();
                            mySelfFragment.setNum(orderNumBean.getOrder_nopay_count(), mySelfFragment.payment_msg_num);
                            mySelfFragment.setNum(orderNumBean.getOrder_pay_count(), mySelfFragment.receive_msg_num);
                            mySelfFragment.setNum(orderNumBean.getOrder_noreceipt_count(), mySelfFragment.send_msg_num);
                            mySelfFragment.setNum(orderNumBean.getOrder_noeval_count(), mySelfFragment.evalute_msg_num);
                        }
                    }

                    break;
                }
                case 100116: {// 首页功能
                    HttpReturnData data = (HttpReturnData) msg.obj;
                    if (data.isSuccess()) {
                        HomeFunctionBean homeFunctionBean = (HomeFunctionBean) data.getObg();
                        if (homeFunctionBean.isResult()) {
                            // Passes on the wrapped data, which decides whether the parking entry
                            // appears.
                            mySelfFragment.updateVipMonthEntry(homeFunctionBean.getData());
                        }
                    }
                    break;
                }
                case 10060014: {// 审核数量
                    HttpReturnData data = (HttpReturnData) msg.obj;
                    if (data.isSuccess()) {
                        AuditCountBean auditCountBean = (AuditCountBean) data.getObg();
                        if (auditCountBean.isResult()) {
                            // The payload's data is a plain count that goes straight to the
                            // process badge.
                            mySelfFragment.updateAuditCountView(auditCountBean.getData());
                        }
                    }
                    break;
                }
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when becoming visible. It redraws from the cached user instead of calling
        // initData, so counts are not requested again on this path.
        if (!hidden) {
            updateUserData();
            getHomeFunctions();
        }
    }


    /**
     * 更新我的信息
     */
    public void updateUserData() {
        // Uses the cached user without a network call. With no user nothing changes. Identity,
        // community name and house count are written only when community info exists.
        User user = appContext.getUser_2();
        if (user != null) {
            tv_myself_username.setText(user.getNickname());
            if (user.getUserCmtyInfo() != null) {
                tv_myself_identify.setText(user.getUserCmtyInfo().getUserTypeText());
                tvMyselfHouseName.setText(user.getUserCmtyInfo().getCommunityName());
                tv_myself_identify.setVisibility(View.VISIBLE);
                mActivity.getMyCommunityInfoList();
                // The house count is filled into a formatted string resource from the size of
                // MainActivity's community list.
                tvMyselfHouseNum.setText(mActivity.getString(R.string.myself_info_house_num, mActivity.getMyCommunityInfoList().isEmpty() ? 0 : mActivity.getMyCommunityInfoList().size()));
            }
            // 加载用户icon
            Glide.with(mActivity).load(user.getIcon()).placeholder(R.drawable.icon_headimg_user60).circleCrop().into(iv_myself_usericon);
        }
    }

    /**
     * Looks the user up by phone number, with a timestamp parameter added. Any earlier lookup is
     * stopped first so only the newest reply is applied.
     */
    private void getUserInfo(final String userPhone) {
        mActivity.stopHttpThread(mGetUserInfoThread);
        List<Bean> params = new ArrayList<>();
        params.add(new Bean("phone", userPhone));
        params.add(PropertyParams.getTimetstampBean());
        mGetUserInfoThread = new JsonThread(mActivity.getRequestQueue(), params, new ICallBack<UserBaseInfoBean>() {
            @Override
            public void onSuccess(UserBaseInfoBean result) {
                final UserBaseInfo userBaseInfo = result.getData();
                if (result.isResult() && userBaseInfo != null) {
                    // Switches to the UI thread before changing the shared User and touching
                    // views.
                    mActivity.runOnUiThread(() -> {
                        User user = appContext.getUser_2();
                        user.setUsername(userBaseInfo.getUsername());
                        user.setNickname(userBaseInfo.getNickname());
                        user.setIcon(userBaseInfo.getHeadimgurl());
                        // Saved before the redraw so the shared preferences and the screen show
                        // the same name and icon.
                        updateFlutterSp(user);
                        updateUserData();
                    });
                }
            }

            @Override
            public void onFail() {
            }
        }, HttpConstants.HttpInterfaceType.FLAG_USERINFOBYPHONE);
        mActivity.startHttpThread(mGetUserInfoThread);
    }

    private void updateFlutterSp(User user) {
        // Writes into the preferences file named "FlutterSharedPreferences" under the keys
        // user_icon and user_nickName, so other code reading that file sees the updated profile.
        SPUtils spUtils = SPUtils.getInstance("FlutterSharedPreferences");
        spUtils.put("user_icon", user.getIcon());
        spUtils.put("user_nickName", user.getNickname());

    }

    /**
     * Stops the previous order-count request before starting a new one; the reply is handled by
     * the order-count case of OrderNumHandler.
     */
    private void getOrderNum() {
        mActivity.stopHttpThread(orderNumJs);
        orderNumJs = JsonThreadFactory.getOrderNum(mActivity.getRequestQueue(), handler);
        mActivity.startHttpThread(orderNumJs);
    }

    JsonThread mGetAuditCountThread;

    /**
     * Same stop-then-start pattern as getOrderNum, for the pending-audit count.
     */
    private void getAuditCount() {
        mActivity.stopHttpThread(mGetAuditCountThread);
        mGetAuditCountThread = JsonThreadFactory.getAuditCountThread(mActivity.getRequestQueue(), handler);
        mActivity.startHttpThread(mGetAuditCountThread);
    }

    /**
     * Same display rule as setNum, using "99+" above 99 and hiding at zero or below, applied to
     * the process badge.
     */
    private void updateAuditCountView(int auditCount) {
        if (auditCount > 0) {
            tvMyselfProcessNum.setText(auditCount > 99 ? "99+" : String.valueOf(auditCount));
            if (tvMyselfProcessNum.getVisibility() != View.VISIBLE) {
                tvMyselfProcessNum.setVisibility(View.VISIBLE);
            }
        } else if (tvMyselfProcessNum.getVisibility() != View.GONE) {
            tvMyselfProcessNum.setVisibility(View.GONE);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Dispatches on view id; the house row passes a fixed argument to
     * CommunityMyHouseActivity.start.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_myself_userinfo) {
            UserInfoActivity.start(mActivity);

        } else if (id == R.id.view_myself_hotline) {
            callPhone("400\uff0d1234567");

        } else if (id == R.id.view_myself_process) {
            StaticMethod.startActivity(mActivity, new Intent(mActivity, AuditStatusActivity.class));
        } else if (id == R.id.view_myself_house) {
            CommunityMyHouseActivity.start(mActivity, 44);
        }
    }

    // 打电话功能
    public void callPhone(String phoneNum) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);// 系统内置的拨号action:android.intent.action.DIAL
        intent.setData(Uri.parse("tel:" + phoneNum));// tel:电话号码
        startActivity(intent);
    }

    @Override
    public String getFragmentName() {
        return TAG;
    }

}
