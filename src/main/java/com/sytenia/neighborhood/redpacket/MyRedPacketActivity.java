/*
 * Shows the user's opened red packets as a paged list, with pull-down refresh and pull-up
 * load-more. Each request goes through JsonThreadFactory.getMyRedPacket with MyRedHandler, and the
 * response comes back as message 1030005. pageIndex is shared: the refresh listeners change it
 * before a request, and the handler rolls it back on failure. Load-more is enabled only after a
 * page arrives with at least pageSize rows.
 */
package com.sytenia.neighborhood.redpacket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.redpacket.RpDataBean;
import com.sytenia.neighborhood.model.redpacket.RpItem;
import com.sytenia.neighborhood.view.CustomPullRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class MyRedPacketActivity extends BaseActivity {
    private RelativeLayout mBackRl;
    private TextView mTitleTv;
    private CustomPullRefreshListView customPullRefreshListView;
    /**
     * The same list instance is passed both to the adapter and to setAdapter.
     */
    private List<RpItem> mList = new ArrayList<>();
    /**
     * The last request is kept so that it can be passed to stopHttpThread before the next one
     * starts.
     */
    private JsonThread jsonThread;
    private MyRedHandler handler;
    /**
     * Pages are numbered from 1.
     */
    private int pageIndex = 1;
    /**
     * The handler tests against the literal 10, not this field, so both must change together.
     */
    private int pageSize = 10;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyRedPacketActivity.class);
        StaticMethod.startActivity(activity, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_red_packet);

        // initView must run first, because initData and initEvent use the views it finds.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        customPullRefreshListView = (CustomPullRefreshListView) findViewById(R.id.my_red_packet_lv);
        mBackRl = (RelativeLayout) findViewById(R.id.rl_back);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
    }

    private void initData() {
        mTitleTv.setText(R.string.redpacket_my_redpacket);
        handler = new MyRedHandler(this);

        MyRedPacketAdapter adapter = new MyRedPacketAdapter(this, mList);
        customPullRefreshListView.setAdapter(adapter, mList);
        // Hidden until a full page has arrived, so a short first page offers no load-more.
        customPullRefreshListView.setPullLoadEnable(false);//默认不显示加载更多
        getMyRedPacket();
    }

    private void initEvent() {
        mBackRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        customPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                getMyRedPacket();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request; the handler moves it back if the
                // request fails.
                pageIndex++;
                getMyRedPacket();
            }
        });
    }

    /**
     * 获取我拆开的红包
     */
    private void getMyRedPacket() {
        // jsonThread is still null on the first call.
        stopHttpThread(jsonThread);

        jsonThread = JsonThreadFactory.getMyRedPacket(getRequestQueue(), handler, pageIndex, pageSize);

        startHttpThread(jsonThread);
    }

    /**
     * Receives the activity in handleMessage, so it does not need to reference the activity from
     * an inner class.
     */
    private static class MyRedHandler extends StaticHandler<MyRedPacketActivity> {
        public MyRedHandler(MyRedPacketActivity myRedPacketActivity) {
            super(myRedPacketActivity);
        }

        @Override
        protected void handleMessage(Message msg, MyRedPacketActivity myRedPacketActivity) {

            if (msg.what == 1030005) {
                HttpReturnData returnData = (HttpReturnData) msg.obj;
                if (returnData.isSuccess()) {
                    RpDataBean bean = (RpDataBean) returnData.getObg();
                    if (bean.isResult()) {
                        List<RpItem> mList = bean.getData();
                        myRedPacketActivity.customPullRefreshListView.upData(true, mList);
                        // Load-more stays on only for a full page: 10 rows turns it on, while 7
                        // rows or a null list turns it off.
                        myRedPacketActivity.customPullRefreshListView.setPullLoadEnable(mList != null && mList.size() >= 10);
                    } else {
                        // Rolls back the page advanced by the pull-up, but never below 1. For
                        // example, if page 3 fails, pageIndex becomes 2, so the next pull-up asks
                        // for page 3 again.
                        if (myRedPacketActivity.pageIndex > 1) {
                            myRedPacketActivity.pageIndex--;
                        }
                        myRedPacketActivity.customPullRefreshListView.upData(false);
                        myRedPacketActivity.hideProgressDialog();
                    }
                } else {
                    // An HTTP failure is handled the same way as a false result from the server.
                    if (myRedPacketActivity.pageIndex > 1) {
                        myRedPacketActivity.pageIndex--;
                    }
                    myRedPacketActivity.customPullRefreshListView.upData(false);
                    myRedPacketActivity.hideProgressDialog();
                }
            }
        }
    }
}
