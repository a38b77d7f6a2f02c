/*
 * Shows a pull-to-refresh list of users, each with a round head image, a username and a buy time,
 * for one group-buy item. The item is picked by an int id that start puts in the intent under "id"
 * and that initData reads back. A getAddGroupList request is sent on every onResume and on each
 * pull-down. AddGroupHandler receives the reply and either puts the returned rows into the
 * activity's list and the list view, or shows the no-data hint when anything fails.
 */
package com.sytenia.neighborhood.groupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.groupon.bean.AddGroup;
import com.sytenia.neighborhood.groupon.bean.AddGroupBean;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.view.CustomPullRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class AddGroupActivity extends BaseActivity {
    private String TAG = "AddGroupActivity";

    private CustomPullRefreshListView listView;

    private RelativeLayout rlBack;
    private TextView tvTitle;


    private Handler handler;
    private JsonThread addGroupJs;

    private List<AddGroupBean> list;
    private AddGroupAdapter addGroupAdapter;
    /**
     * Read from the "id" extra in initData, or -1 when that extra is absent, and sent unchanged
     * with each list request.
     */
    private int groupGoodsCommonId;

    /**
     * The id goes under the same "id" key that initData reads back.
     */
    public static void start(Activity activity, int id) {
        Intent intent = new Intent(activity, AddGroupActivity.class);
        intent.putExtra("id", id);
        StaticMethod.startActivity(activity, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        setContentView(R.layout.activity_add_group);
        listView = (CustomPullRefreshListView) findViewById(R.id.add_group_listview);
        rlBack = (RelativeLayout) findViewById(R.id.rl_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
    }

    /**
     * Must run after initView, because it writes to tvTitle and listView, which initView looks up.
     * Must run before onResume, because getAddGroup passes along the handler created here.
     */
    private void initData() {
        tvTitle.setText(R.string.add_group);
        list = new ArrayList<>();
        handler = new AddGroupHandler(this);
        groupGoodsCommonId = getIntent().getIntExtra("id", -1);
        addGroupAdapter = new AddGroupAdapter(this, list);
        listView.setAdapter(addGroupAdapter, list);
        // Load-more stays off until a reply returns at least 10 rows.
        listView.setPullLoadEnable(false);
    }

    private void initEvent() {
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                getAddGroup();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the list every time the activity comes back to the foreground, not only after
        // onCreate.
        getAddGroup();
    }

    private void getAddGroup() {
        // The previous request held in addGroupJs is passed to stopHttpThread before the field is
        // overwritten, because afterwards the activity no longer holds any reference to it.
        stopHttpThread(addGroupJs);
        addGroupJs = JsonThreadFactory.getAddGroupList(getRequestQueue(), handler, groupGoodsCommonId);
        startHttpThread(addGroupJs);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private static class AddGroupHandler extends StaticHandler<AddGroupActivity> {
        public AddGroupHandler(AddGroupActivity reference) {
            super(reference);
        }

        @Override
        protected void handleMessage(Message msg, AddGroupActivity reference) {
            super.handleMessage(msg, reference);
            // Only what == 1020014 is handled; any other message falls through the switch and is
            // ignored.
            switch (msg.what) {
                case 1020014:
                    HttpReturnData data = (HttpReturnData) msg.obj;
                    if (data.isSuccess()) {
                        AddGroup addGroup = (AddGroup) data.getObg();
                        if (addGroup.isResult()) {
                            // The reply's list replaces the field outright rather than being
                            // merged, so each load shows only the latest rows.
                            reference.list = addGroup.getData();
                            reference.listView.upData(true, reference.list);
                            // Load-more is turned on only for a non-null list of 10 or more rows.
                            // For example, 12 rows gives true, while 9 rows or a null list gives
                            // false.
                            reference.listView.setPullLoadEnable(reference.list == null || reference.list.size() < 10 ? false : true);
                        } else {
                            // A false result flag and an unsuccessful reply end the same way: the
                            // no-data hint text is set, then upData(false) is called.
                            reference.listView.setGetDataFailHintText(R.string.property_no_data);
                            reference.listView.upData(false);
                        }
                    } else {
                        reference.listView.setGetDataFailHintText(R.string.property_no_data);
                        reference.listView.upData(false);
                    }
                    break;
            }
        }
    }

}
