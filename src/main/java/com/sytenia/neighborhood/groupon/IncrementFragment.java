/*
 * Fragment that shows a group-buying list in a RecyclerView behind a swipe-to-refresh layout and a
 * loading view, plus an announcement entry. The list is requested through JsonThreadFactory on the
 * host activity's request queue. Swipe refresh, the loading view's onLoading callback and two
 * EventBus events all call getTuangouMainList, and the reply comes back on MyHandler to
 * updatePage. A successful, non-empty reply gets a fresh adapter, while a failed or empty reply
 * puts the loading view into a failure or empty state. The announcement click checks login, a
 * bound org and residency before it opens the list or offers to bind a house.
 */
package com.sytenia.neighborhood.groupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseFragment;
import com.sytenia.neighborhood.base.BaseFragmentActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.bind.BindHouseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.dialog.CustomAlertDialog;
import com.sytenia.neighborhood.event.RemainTimeOverEvent;
import com.sytenia.neighborhood.event.UpdateOpenDoorEvent;
import com.sytenia.neighborhood.groupon.widget.RecycleViewDivider;
import com.sytenia.neighborhood.home.notice.AnnouncementListActivity;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.groupon.GrouponInfos;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.LoadingView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 加料
 */
public class IncrementFragment extends BaseFragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, LoadingView.OnLoadingListener {

    private static final String TAG = "IncrementFragment";

    private TextView mTitleTv;

    private RecyclerView mRecyclerView;

    private GrouponInfos mTuangouInfos;
    private GoodsAdapter mGoodsAdapter;
    private JsonThread mGetTuangouMainListThread;
    private Handler mMyHandler;
    private LoadingView mLoadingView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public void onAttach(Activity activity) {
        // Registered in onAttach and unregistered in onDetach, so the two subscriber methods only
        // run while the fragment is attached.
        EventBus.getDefault().register(this);
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View frag = inflater.inflate(R.layout.fragment_service2, container, false);
        // The handler is created here, before onViewCreated runs initViews and starts the loading
        // view, so requests have a reply target.
        mMyHandler = new MyHandler(this);

        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews(View contentView) {
        mTitleTv = contentView.findViewById(R.id.tv_all_action_bar_title);
        mTitleTv.setText(getString(R.string.service));
        contentView.findViewById(R.id.tv_service_gonggao).setOnClickListener(this);
        mRecyclerView = contentView.findViewById(R.id.rv_goods);

        mSwipeRefreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipe_layout);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mRecyclerView = contentView.findViewById(R.id.rv_goods);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        RecycleViewDivider divider = new RecycleViewDivider(getContext(),LinearLayoutManager.HORIZONTAL,28,
                getResources().getColor(R.color.color_f6f6f6));
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mLoadingView = contentView.findViewById(R.id.loading);
        mLoadingView.setOnLoadingListener(this);
        // Starts in the loading state; updatePage makes the RecyclerView visible once data
        // arrives.
        mLoadingView.loading();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onClick(View v) {
        // Every click is checked in order, first for a logged-in user and then for a bound org. A
        // failing check shows a toast and stops before the switch.
        if (NeighborApplication.getInstance().getUser_2() == null) {
            ToastUtil.showLongToast(getActivity(), "请先登陆!");
            return;
        }

        if (TextUtils.isEmpty(NeighborApplication.getInstance().getOrgid())) {
            ToastUtil.showLongToast(getActivity(), "请先绑定小区!");
            return;
        }
        switch (v.getId()) {
            case R.id.tv_service_gonggao:
                // Only community residents open the announcement list, with the current org id
                // passed as the orgid extra; others get the bind prompt.
                if (NeighborApplication.getInstance().isCommunityResident()) {
                    UBC.trackUserEvent(getContext(), "community_service_notice_click");
                    Intent intent = new Intent(mActivity, AnnouncementListActivity.class);
                    intent.putExtra("orgid", NeighborApplication.getInstance().getOrgid());
                    StaticMethod.startActivity(mActivity, intent);
                } else {
                    showBindTip();
                }
                break;
            default:
                break;
        }

    }

    private void showBindTip() {
        // The dialog is final so both button listeners can dismiss it. The bind button opens the
        // house binding screen with "MainActivity" as its argument before dismissing, and the
        // other button only dismisses.
        final CustomAlertDialog dialog = new CustomAlertDialog(getActivity());
        dialog.setMessage(R.string.bind_community_tip);
        View.OnClickListener quitClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        };

        View.OnClickListener bindClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BindHouseActivity.goToBindHouseActivity(getContext(), "MainActivity");
                dialog.dismiss();
            }
        };
        dialog.setPositiveButton(getString(R.string.apply_bind_community_tip), bindClick);
        dialog.setNegativeButton(getString(R.string.dont_bind_community_tip), quitClick);
        // The dialog can also be cancelled with the back key.
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void onRefresh() {
        getTuangouMainList();
    }

    public void getTuangouMainList() {
        String orgid = NeighborApplication.getInstance().getOrgid();
        ((BaseFragmentActivity) getActivity()).stopHttpThread(mGetTuangouMainListThread);
        mGetTuangouMainListThread = JsonThreadFactory.getTuangouMainList(((BaseFragmentActivity) getActivity()).getRequestQueue(), mMyHandler, orgid);
        ((BaseFragmentActivity) getActivity()).startHttpThread(mGetTuangouMainListThread);
    }

    @Override
    public void onLoading() {
        getTuangouMainList();
    }

    /**
     * Both events are delivered on the main thread and simply reload the whole list.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onRemainTimeOver(RemainTimeOverEvent event) {
        getTuangouMainList();
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onComminutyChange(UpdateOpenDoorEvent openDoorEvent) {
        getTuangouMainList();
    }

    /**
     * A null argument means the request or its result failed and shows the loading view's failure
     * state.
     */
    private void updatePage(GrouponInfos tuangouInfos) {
        if (tuangouInfos == null) {
            mLoadingView.complete(false);
            return;
        }
        // A reply with no result, or with a result and an empty data list, shows the empty state
        // with the no-data texts and picture instead of the plain failure.
        if (!tuangouInfos.isResult() || (tuangouInfos.isResult() && tuangouInfos.getData().size() == 0)) {
            mLoadingView.complete(false, mActivity.getString(R.string.home_pic_no_data),
                    mActivity.getString(R.string.home_on_data), R.drawable.pic_none);
            return;
        }
        mLoadingView.complete(true);
        mTuangouInfos = tuangouInfos;
        // A new adapter is built for each successful reply instead of updating the old one, so the
        // list shows only the latest data.
        mGoodsAdapter = new GoodsAdapter(mTuangouInfos);
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setAdapter(mGoodsAdapter);
    }

    @Override
    public String getFragmentName() {
        return TAG;
    }

    private static class MyHandler extends StaticHandler<IncrementFragment> {

        public MyHandler(IncrementFragment fragment) {
            super(fragment);
        }

        @Override
        protected void handleMessage(Message msg, IncrementFragment fragment) {
            if (fragment == null) {
                return;
            }
            // The swipe spinner is stopped for every message before its type is checked, so it
            // ends on both success and failure.
            fragment.mSwipeRefreshLayout.setRefreshing(false);
            switch (msg.what) {
                // Only this what value is handled. An unsuccessful request, or a reply whose
                // wrapper reports no result, reaches updatePage as null.
                case 1020011:
                    HttpReturnData httpReturnData = (HttpReturnData) msg.obj;
                    if (httpReturnData.isSuccess()) {
                        GrouponInfos tuangouInfos = (GrouponInfos) httpReturnData.getObg();
                        if (tuangouInfos.isResult()) {
                            fragment.updatePage(tuangouInfos);
                        } else {
                            fragment.updatePage(null);
                        }
                    } else {
                        fragment.updatePage(null);
                    }
                    break;
                default:
                    break;
            }
        }

    }




}
