/*
 * Shows the current user's advice-feedback entries in a pull-to-refresh list that pages through
 * results ten at a time. onCreate finds the views, wires the back button and the pull listener,
 * attaches the adapter, then starts a refresh. Each pull calls getMyAdviceFeedback, which stops
 * the running request thread and starts a new one, and mHandler passes the reply on to the list.
 * mList is handed to both the adapter and the list view, and the load-more call reads the id of
 * its last element as the paging cursor.
 */
package com.sytenia.neighborhood.myself.advicefeedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.neighbor.AdviceFeedbackInfosBean;
import com.sytenia.neighborhood.myself.adapter.MyAdviceFeedbackAdapter;
import com.sytenia.neighborhood.view.CustomPullRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的建议反馈
 */

public class MyAdviceFeedbackActivity extends BaseActivity implements View.OnClickListener{

    private TextView title;
    private ImageView back;
    private JsonThread mGetMyAdviceFeedback;

    /**
     * Backing list shared by the adapter and the list view; getMyAdviceFeedback reads its last
     * element when loading the next page.
     */
    private List<AdviceFeedbackInfosBean.AdviceFeedbackInfo> mList = new ArrayList<>();
    private CustomPullRefreshListView customXListView;
    private MyAdviceFeedbackAdapter mAdapter;



    public static void start(Activity context) {
        Intent starter = new Intent(context, MyAdviceFeedbackActivity.class);
        StaticMethod.startActivity(context, starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_advicefeedback_list);
        initView();
        setListener();
        initData();
    }

    private void initView() {
        title = (TextView) findViewById(R.id.tv_all_action_bar_title);
        back = (ImageView) findViewById(R.id.iv_all_action_bar_back);
        customXListView = (CustomPullRefreshListView) findViewById(R.id.customXListView);
    }

    private void setListener() {
        back.setOnClickListener(this);
        // Pulling down reloads from the first page; pulling up asks for the page that follows the
        // last item shown.
        customXListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getMyAdviceFeedback(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getMyAdviceFeedback(false);
            }
        });
    }

    private void initData() {
        back.setVisibility(View.VISIBLE);
        title.setText(R.string.advice_feedback_my_title);
        initListData();
        customXListView.startRefresh();
    }

    private void initListData() {
        // The adapter is attached before startRefresh runs in initData, so the first reply already
        // has a list to fill.
        mAdapter = new MyAdviceFeedbackAdapter(this, mList);
        customXListView.setAdapter(mAdapter, mList);
    }
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only reply code 10005002 is handled; any other message is ignored.
            if (msg.what == 10005002) {    //我的建议反馈接口，返回
                HttpReturnData hrd = (HttpReturnData) msg.obj;
                if (hrd.isSuccess()) {
                    AdviceFeedbackInfosBean bean = (AdviceFeedbackInfosBean) hrd.getObg();
                    if (bean.isResult()) {
                        List<AdviceFeedbackInfosBean.AdviceFeedbackInfo> list = bean.getData();
                        // Data goes in only when both the transport and the bean's result report
                        // success; the two failure branches below both call upData(false).
                        customXListView.upData(true, list);
                        // Load-more stays on only after a full page: 10 items enables it, while 7
                        // items or a null list disables it, treating a short page as the end of
                        // the data.
                        customXListView.setPullLoadEnable(list == null || list.size() < 10 ? false : true);
                    } else {
                        customXListView.upData(false);
                    }
                } else {
                    customXListView.upData(false);
                }
            }
        }

    };

    /**
     * isRefresh true sends an empty cursor; false sends the id of mList's last item, so load-more
     * needs a non-empty mList or get(size - 1) throws. The page size "10" matches the check in
     * mHandler.
     */
    private void getMyAdviceFeedback(boolean isRefresh){
        // The previous request thread is stopped before the field is overwritten with the new one.
        stopHttpThread(mGetMyAdviceFeedback);
        mGetMyAdviceFeedback = JsonThreadFactory.getMyAdviceFeedbacks(getRequestQueue(),
                mHandler,isRefresh?"":mList.get(mList.size()-1).getId(),"10");
        startHttpThread(mGetMyAdviceFeedback);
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
}
