/*
 * Shows the current community's activities in a pull-to-refresh list, loaded through requests that
 * the host BaseFragmentActivity starts and stops. Pull-down reloads from the start, asking for at
 * least as many rows as are already loaded. Pull-up asks for the next page after the last row's
 * id. Replies come back on mHandler on the main looper, which passes the rows to the list view's
 * upData and turns on loading more only after a full page. Every onResume triggers a refresh, and
 * tapping a row opens its detail page unless its check status is 3 or 4.
 */
package com.sytenia.neighborhood.myservice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseFragmentActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyActivitiesIntro;
import com.sytenia.neighborhood.model.property.PropertyActivitiesIntros;
import com.sytenia.neighborhood.myservice.adapter.CommunityActivitiesListAdapter;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.CustomPullRefreshListView;
import com.elmemex.mvvm.ui.community.ui.CommunityActivitiesInfoActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities page of the community service screen: all activities of the current community,
 * 10 a page, the same list CommunityActivitiesActivity shows. The host must be a
 * BaseFragmentActivity.
 */
public class CommunityActivitiesFragment extends Fragment {
    /**
     * Used both as the page length requested and as the reply size that turns on pull-up loading.
     */
    private static final int PAGE_SIZE = 10;

    private CustomPullRefreshListView customXListView;
    /**
     * Read here for clicks and paging, and passed to both the adapter and the list view in
     * setAdapter; this class never adds rows to it itself.
     */
    private final List<PropertyActivitiesIntro> mList = new ArrayList<>();
    /**
     * Holds the latest request so it can be stopped before the next one starts.
     */
    private JsonThread mGetActivitiesThread;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_property_xlist, container, false);
        customXListView = view.findViewById(R.id.customXListView);
        customXListView.setDivider(null);
        customXListView.setAdapter(new CommunityActivitiesListAdapter(getActivity(), mList), mList);
        customXListView.setOnItemClickListener((parent, v, position, id) -> {
            PropertyActivitiesIntro data = mList.get((int) id);
            // Status "3" and "4" are withdrawn activities: a toast instead of the detail page.
            if (data.getCheckstatus().getVal().equals("3") || data.getCheckstatus().getVal().equals("4")) {
                ToastUtil.showShortToast(getActivity(), R.string.info_del);
            } else {
                Intent intent = new Intent(getActivity(), CommunityActivitiesInfoActivity.class);
                intent.putExtra("actid", data.getId());
                StaticMethod.startActivity(getActivity(), intent);
            }
            // Tracked for both branches, whether the toast or the detail page was shown.
            UBC.trackUserEvent(getActivity(), "community_activity_acitivy_click");
        });
        customXListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // Example: with 23 rows loaded, the request asks for 23 rows from the start (empty
            // lastId); with 3 rows or none, it asks for 10.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reloads at least as many rows as are shown, so a refresh keeps the loaded pages.
                startGetActivitiesListThread("", String.valueOf(Math.max(mList.size(), PAGE_SIZE)));
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The next page is keyed by the last row's id, or "" when the list is empty;
                // appending "" turns the id into a string.
                String lastId = mList.isEmpty() ? "" : mList.get(mList.size() - 1).getId() + "";
                startGetActivitiesListThread(lastId, String.valueOf(PAGE_SIZE));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        // onResume also follows the first onCreateView, so this refresh gives the initial load as
        // well.
        super.onResume();
        // Reloads on every resume so changes made on the detail page show up.
        customXListView.startRefresh();
    }

    private void startGetActivitiesListThread(String lastId, String pageSize) {
        // The cast throws if the host is not a BaseFragmentActivity; a null activity after
        // detaching means no request is made.
        BaseFragmentActivity activity = (BaseFragmentActivity) getActivity();
        if (activity == null) {
            return;
        }
        // The previous request is stopped before the reference is replaced, so at most one request
        // started here is tracked at a time.
        activity.stopHttpThread(mGetActivitiesThread);
        // Needs the current user and its community info to be non-null; the community id scopes
        // the list.
        mGetActivitiesThread = JsonThreadFactory.getActivityListForPage(activity.getRequestQueue(), mHandler,
                lastId, NeighborApplication.getInstance().getUser_2().getUserCmtyInfo().getCommunityId(), pageSize);
        activity.startHttpThread(mGetActivitiesThread);
    }

    /**
     * Bound to the main looper, so the list view is updated on the UI thread wherever the request
     * posts from.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Other message codes are ignored, as are replies that arrive before the view exists.
            if (msg.what != 1000201 || customXListView == null) {
                return;
            }
            HttpReturnData result = (HttpReturnData) msg.obj;
            // Both the request's success and the payload's own result flag must hold; otherwise
            // upData(false) reports a failed load.
            if (result.isSuccess() && ((PropertyActivitiesIntros) result.getObg()).isResult()) {
                List<PropertyActivitiesIntro> datas = ((PropertyActivitiesIntros) result.getObg()).getData();
                // Example: 10 rows turn on pull-up, while 7 rows or a null list turn it off; a
                // pull-down reply of 23 rows also turns it on.
                customXListView.upData(true, datas);
                // Loading more is offered only after a full page.
                customXListView.setPullLoadEnable(datas != null && datas.size() >= PAGE_SIZE);
            } else {
                customXListView.upData(false);
            }
        }
    };
}
