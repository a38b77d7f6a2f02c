/*
 * Shows a paged list of property notices for one organisation. The orgid comes from the intent, or
 * from the application when the intent value is empty. Pulling down requests the first page.
 * Pulling up sends the id of the last loaded notice as "lastid" to fetch the next ten. mList is
 * shared by the adapter and the list view. AnnounceHandler hands each page to the list view, which
 * keeps pull-up enabled only after a full page of 10.
 */
package com.sytenia.neighborhood.home.notice;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.home.adapter.AnnouncementListAdapter;
import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.PropertyParams;
import com.sytenia.neighborhood.model.Bean;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.notic.PropertyNoticInfosBean;
import com.sytenia.neighborhood.view.CustomPullRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementListActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back;
    private TextView title;

    private CustomPullRefreshListView customXListView;

    private AnnouncementListAdapter mAdapter;

    private JsonThread mGetNoticListThread;

    /**
     * The same list instance is given to the adapter and to the list view, so both work on one set
     * of rows.
     */
    private List<PropertyNoticInfosBean.PropertyNoticInfo> mList = new ArrayList<PropertyNoticInfosBean.PropertyNoticInfo>();
    private AnnounceHandler mHandler;

    /**
     * Falls back to the application's organisation when the intent has no "orgid" or an empty one.
     */
    private String orgid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_list);
        orgid = getIntent().getStringExtra("orgid");
        if (TextUtils.isEmpty(orgid)) {
            orgid = NeighborApplication.getInstance().getOrgid();
        }

        // Must exist before any request is built, because every JsonThread created below receives
        // mHandler.
        mHandler = new AnnounceHandler(this);
        initView();
        setListener();
        initData();
    }

    private void initView() {
        title = (TextView) findViewById(R.id.tv_all_action_bar_title);
        back = (ImageView) findViewById(R.id.iv_all_action_bar_back);
        customXListView = (CustomPullRefreshListView) findViewById(R.id.customXListView);
        // Removing the divider and then setting a height leaves blank spacing between rows instead
        // of a drawn line.
        customXListView.setDivider(null);
        customXListView.setDividerHeight(
                getResources().getDimensionPixelSize(R.dimen.repair_item_margin_top));
    }

    private void setListener() {
        back.setOnClickListener(this);

        customXListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The argument here means "from the top": pull-down passes true and omits lastid,
                // while pull-up passes false to page onward.
                startGetNoticeListThread(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                startGetNoticeListThread(false);
            }
        });
    }

    private void initData() {
        back.setVisibility(View.VISIBLE);
        title.setText(R.string.home_property_notice1);
        initListData();
        // Called after the adapter is attached, so the first load has a list to fill.
        customXListView.startRefresh();
    }

    private void initListData() {
        mAdapter = new AnnouncementListAdapter(this, mList);
        customXListView.setAdapter(mAdapter, mList);
    }

    /**
     * 获取公告列表
     */
    private void startGetNoticeListThread(boolean isUp) {
        stopHttpThread(mGetNoticListThread);
        List<Bean> keyValues = new ArrayList<Bean>();
        // The cursor is the id of the last loaded notice; with 10 rows loaded, it is the id at
        // index 9. mList must not be empty here, or get throws.
        if (!isUp) {
            keyValues.add(
                    new Bean("lastid", mList.get(mList.size() - 1).getId()));
        }
        keyValues.add(new Bean("orgid", orgid));
        // The page size must stay in step with the threshold of 10 in the handler that enables
        // pull-up.
        keyValues.add(new Bean("pageSize", "10"));
        keyValues.add(PropertyParams.getTimetstampBean());
        mGetNoticListThread = new JsonThread(getRequestQueue(), keyValues,
                PropertyParams.getPropertyHeaderParamsList(), mHandler,
                HttpConstants.HttpInterfaceType.FLAG_GETNOTICELISTFORPAGE);
        startHttpThread(mGetNoticListThread);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_all_action_bar_back:
                finish();
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Receives the activity as a handleMessage argument instead of holding it as an inner-class
     * reference.
     */
    private static class AnnounceHandler extends StaticHandler<AnnouncementListActivity> {

        public AnnounceHandler(AnnouncementListActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, AnnouncementListActivity activity) {
            switch (msg.what) {
                // 公告列表结果
                case 100107:
                    activity.hideProgressDialog();
                    HttpReturnData returnData = (HttpReturnData) msg.obj;
                    if (returnData.isSuccess()) {
                        PropertyNoticInfosBean bean = (PropertyNoticInfosBean) returnData.getObg();
                        if (bean.isResult()) {
                            List<PropertyNoticInfosBean.PropertyNoticInfo> list = bean.getData();
                            // On success, hands the page to the list view together with the
                            // success flag.
                            activity.customXListView.upData(true, list);
                            // Pull-up stays enabled only after a full page: 10 items keep it on,
                            // while 7 items or a null list turn it off.
                            activity.customXListView
                                    .setPullLoadEnable(list != null && list.size() >= 10);
                        } else {
                            // A server-side failure and a transport failure both report false,
                            // with no data, to the list view.
                            activity.customXListView.upData(false);
                        }
                    } else {
                        activity.customXListView.upData(false);
                    }
                    break;
            }
        }
    }
}
