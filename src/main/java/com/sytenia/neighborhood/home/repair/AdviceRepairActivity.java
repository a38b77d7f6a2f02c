/*
 * Shows a pull-to-refresh list of advice and repair items for the organization id held by the
 * application, and lets the user open an item, create a new one, or toggle its praise. Each
 * network call is a JsonThread whose result comes back as a Message to AdviceRepairHandler, which
 * runs on the activity's thread. List pages go to customXListView.upData, and praise results flip
 * the flag on the remembered item and redraw through the adapter. mList is handed to both the
 * adapter and the list view in initListData. onResume starts a refresh each time the screen
 * returns, so the list is reloaded after the create screen closes.
 */
package com.sytenia.neighborhood.home.repair;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.home.adapter.AdviceRepairIntroListNewAdapter;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.advicerepair.AdviceRepairIntrosBean;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.utils.DensityUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.CustomPullRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：物业小助手Activity
 */
public class AdviceRepairActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    // 返回键
    private RelativeLayout back;
    private TextView title;
    // 数据列表
    private CustomPullRefreshListView customXListView;
    // 数据列表集合
    private List<AdviceRepairIntrosBean.AdviceRepairIntro> mList = new ArrayList<>();
    /**
     * Kept as a string because it is passed straight to the request factory. The value 10 matches
     * the page-size check in the handler that decides whether pull-up stays enabled.
     */
    private String pageSize = "10";
    private Button createOrder;
    private AdviceRepairHandler mHandler;
    private String orgid;
    private AdviceRepairIntroListNewAdapter mAdapter;
    /**
     * Set by praiseOrder before its request and read by the handler when the answer arrives. Only
     * one item is held, so a second praise sent before the first answer replaces it.
     */
    AdviceRepairIntrosBean.AdviceRepairIntro mPraiseItem;//记录点赞的item

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_repair_list);
        // Created before initView and initData because initListData gives this handler to the
        // adapter.
        mHandler = new AdviceRepairHandler(this);
        // Read once at creation; every list request sends this value.
        orgid = NeighborApplication.getInstance().getOrgid();
        initView();
        setListener();
        initData();
    }

    //初始化组件
    private void initView() {
        title = (TextView) findViewById(R.id.tv_title);
        back = (RelativeLayout) findViewById(R.id.rl_back);
        customXListView = (CustomPullRefreshListView) findViewById(R.id.customXListView);
        createOrder = (Button) findViewById(R.id.create_order);
        customXListView.setDivider(new ColorDrawable(getResources().getColor(R.color.xinghe_comment_bg_color_gray)));
        customXListView.setDividerHeight(DensityUtil.dip2px(this, 5f));
    }

    private void setListener() {
        back.setOnClickListener(this);
        createOrder.setOnClickListener(this);
        customXListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down reloads from the top and asks for at least one page, or for as many
                // items as are already loaded, so the list keeps its depth. Example: with 25 items
                // loaded it asks for "25"; with 3 loaded, 3 < 10, so it asks for "10"; with none,
                // it asks for "10".
                getAdviceRepairListNewThread(true, mList.size() == 0 || mList.size() < Integer.valueOf(pageSize) ? pageSize : mList.size() + "");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks for one more page, starting after the last loaded item.
                getAdviceRepairListNewThread(false, pageSize);
            }
        });
        customXListView.setOnItemClickListener(this);
    }

    private void initData() {
        back.setVisibility(View.VISIBLE);
        title.setText(R.string.advice_repair_title);

        initListData();
    }

    private void initListData() {
        mAdapter = new AdviceRepairIntroListNewAdapter(this, mList, mHandler);
        customXListView.setAdapter(mAdapter, mList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create_order:
                AddAdviceRepairActivity.startActivity(AdviceRepairActivity.this);
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first start and on every return to this screen.
        customXListView.startRefresh();
    }

    //获取小助手列表数据(新的)
    private void getAdviceRepairListNewThread(boolean isrefresh, String pageSize) {
        // Stops the list request held in mGetAdviceRepairListNewThread before replacing it, so
        // only the newest list request is kept.
        stopHttpThread(mGetAdviceRepairListNewThread);
        String timestring = "";
        // An empty timestring asks for the first page. For load-more, the id of the last loaded
        // item is the cursor, which needs mList to hold at least one item.
        if (!isrefresh) {
            timestring = mList.get(mList.size() - 1).getId();
        }
        mGetAdviceRepairListNewThread = JsonThreadFactory.getAdviceRepairListNew(getRequestQueue(), mHandler, timestring, orgid, pageSize);
        startHttpThread(mGetAdviceRepairListNewThread);
    }

    // 获取小助手列表
    private JsonThread mGetAdviceRepairListNewThread;

    //赞
    private void praiseOrder(AdviceRepairIntrosBean.AdviceRepairIntro item) {
        mPraiseItem = item;
        String itemid = item.getObjectid();
        // Toggles between 0 and 1: praised 1 gives |0| = 0, which cancels the praise, and praised
        // 0 gives |-1| = 1, which adds it.
        int type = Math.abs(item.getPraised() - 1);
        showProgressDialog();
        startHttpThread(JsonThreadFactory.praiseOrderOrCancel(getRequestQueue(), mHandler, itemid, type));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Takes the row id given by the list view as the index into mList, then opens the detail
        // screen with the item's id and service type text.
        AdviceRepairIntrosBean.AdviceRepairIntro item = mList.get((int) id);
        AdviceRepairInfoActivity.startActivity(this, item.getId(), item.getServicetype().getText());
    }

    private static class AdviceRepairHandler extends StaticHandler<AdviceRepairActivity> {
        AdviceRepairHandler(AdviceRepairActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, AdviceRepairActivity activity) {
            switch (msg.what) {
                //获取小助手列表数据(新的)
                case 10003009:
                    activity.hideProgressDialog();
                    HttpReturnData getAdviceRepairListNewReturnData = (HttpReturnData) msg.obj;
                    if (getAdviceRepairListNewReturnData.isSuccess()) {
                        AdviceRepairIntrosBean adviceRepairIntrosBean = (AdviceRepairIntrosBean) getAdviceRepairListNewReturnData.getObg();
                        if (adviceRepairIntrosBean.isResult()) {
                            List<AdviceRepairIntrosBean.AdviceRepairIntro> aList = adviceRepairIntrosBean.getData();
                            activity.customXListView.upData(true, aList);
                            // Pull-up stays on only when a full page of 10 or more came back. A
                            // null list or a short page means there is nothing more to load.
                            // Example: 7 items, so pull-up is turned off.
                            activity.customXListView.setPullLoadEnable(aList == null || aList.size() < 10 ? false : true);
                        } else {
                            // A false result flag and a failed request both call upData(false).
                            activity.customXListView.upData(false);
                        }

                    } else {
                        activity.customXListView.upData(false);
                    }
                    break;
                case 10003012://点赞
                    activity.hideProgressDialog();
                    HttpReturnData praiseorcacelReturnData = (HttpReturnData) msg.obj;
                    if (praiseorcacelReturnData.isSuccess()) {
                        PropertyBaseBean propertyBaseBean = (PropertyBaseBean) praiseorcacelReturnData.getObg();
                        if (propertyBaseBean.isResult()) {
                            ToastUtil.showShortToast(activity, "\u64cd\u4f5c\u6210\u529f");
                            // Changes the local praised flag only after the server confirms, using
                            // the same 0/1 toggle as praiseOrder, then redraws the rows.
                            activity.mPraiseItem.setPraised(Math.abs(activity.mPraiseItem.getPraised() - 1));
                            activity.mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showShortToast(activity, propertyBaseBean.getMessage());
                        }
                    } else {
                        ToastUtil.showShortToast(activity, "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                    }
                    break;
                case 90:
                    // Message 90 carries the item in msg.obj and routes it to praiseOrder on the
                    // handler's thread.
                    activity.praiseOrder((AdviceRepairIntrosBean.AdviceRepairIntro) msg.obj);
                    break;
            }
        }
    }
}
