/*
 * Shows the current user's community activities in a pull-to-refresh list that loads from the
 * server one page at a time. onResume starts a refresh. Pull-down reloads from the top, and
 * pull-up asks for the rows after the last loaded id. Every request goes through
 * startGetActivitiesListThread, and its reply comes back on mHandler as message 1000201. The
 * handler passes the rows to the list view and decides whether more can be loaded. The action-bar
 * menu opens a dialog with create and my-activities entries, which visitors cannot use.
 */
package com.sytenia.neighborhood.myservice.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.dialog.UpDownDialog;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyActivitiesIntro;
import com.sytenia.neighborhood.model.property.PropertyActivitiesIntros;
import com.sytenia.neighborhood.myservice.adapter.CommNavigationAdapter;
import com.sytenia.neighborhood.myservice.adapter.CommunityActivitiesListAdapter;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.CustomPullRefreshListView;
import com.elmemex.mvvm.ui.community.ui.CommunityActivitiesInfoActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表
 */
public class CommunityActivitiesActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    private ImageView back;                                         //返回键
    private ImageView menu;
    private UpDownDialog mMenuDialog;
    private View menu_layout;
    private ListView menu_list;
    private TextView title;                                         //标题

    /**
     * Default page size sent to the server, kept as a string because the request takes it that
     * way.
     */
    private String pageSize = "10";
    /**
     * The same list object is given to both the adapter and the list view, and the click and
     * refresh handlers read rows from it.
     */
    private List<PropertyActivitiesIntro> mList = new ArrayList<PropertyActivitiesIntro>();
    private CommunityActivitiesListAdapter mAdapter;

    // 后台获取活动列表
    private JsonThread mGetActivitiesThread;
    private CustomPullRefreshListView customXListView;
    private boolean isShowDialog;

    /**
     * initView must run first, because setListener and initData use the views it finds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_activityes);
        initView();
        setListener();
        initData();
    }

    private void initView() {
        title = (TextView) findViewById(R.id.tv_all_action_bar_title);
        back = (ImageView) findViewById(R.id.iv_all_action_bar_back);
        menu = (ImageView) findViewById(R.id.iv_all_action_bar_right);
        customXListView = (CustomPullRefreshListView) findViewById(R.id.customXListView);
    }

    private void initData() {
        back.setVisibility(View.VISIBLE);
        menu.setVisibility(View.VISIBLE);
        menu.setImageResource(R.drawable.icon_menu);
        title.setText(R.string.activities_title);
        mAdapter = new CommunityActivitiesListAdapter(this, mList);
        // The list view takes the data list as well as the adapter.
        customXListView.setAdapter(mAdapter, mList);
    }

    private void setListener() {
        menu.setOnClickListener(this);
        // Inflated once here and reused by the menu dialog, which showActivitiesMenu creates
        // later.
        menu_layout = LayoutInflater.from(this)
                .inflate(R.layout.dialog_navigation, null);
        menu_list = (ListView) menu_layout.findViewById(R.id.lv_navigation);
        CommNavigationAdapter adapter = new CommNavigationAdapter(this, getResources()
                .getStringArray(R.array.activities_menu), new Integer[]{R.drawable.icon_posted, R.drawable.icon_my_activities});
        menu_list.setAdapter(adapter);
        menu_list.setOnItemClickListener(this);

        back.setOnClickListener(this);
        customXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long arg3) {
                Intent intent = null;
                // The row id, not the position, is used as the index into mList.
                PropertyActivitiesIntro data = mList.get((int) arg3);
                // A status value of "3" or "4" only shows a toast and opens nothing. Any other
                // status opens the detail screen with the row's id as actid. The click is tracked
                // in both cases.
                if (data.getCheckstatus().getVal().equals("3") || data.getCheckstatus().getVal().equals("4")) {
                    ToastUtil.showShortToast(CommunityActivitiesActivity.this,R.string.info_del);
                } else {
                    intent = new Intent(CommunityActivitiesActivity.this, CommunityActivitiesInfoActivity.class);
                    intent.putExtra("actid", mList.get((int) arg3).getId());
                }
                if (intent != null) {
                    StaticMethod.startActivity(CommunityActivitiesActivity.this, intent);
                }
                UBC.trackUserEvent(CommunityActivitiesActivity.this, "community_activity_acitivy_click");
            }
        });

        customXListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reloads from the start with enough rows to cover what is already shown. For
                // example, 25 loaded rows ask for "25", and 7 rows ask for the default "10".
                final String pageSize;
                if (mList.size() != 0 && mList.size() >= 10) {
                    pageSize = mList.size() + "";
                } else {
                    pageSize = CommunityActivitiesActivity.this.pageSize;
                }
                startGetActivitiesListThread("", pageSize);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Sends the last row's id as the point to continue from. An empty list sends "",
                // which is the same request as a reload.
                String id = "";
                if (!mList.isEmpty()) {
                    id = mList.get(mList.size() - 1).getId() + "";
                }
                startGetActivitiesListThread(id, pageSize);
            }
        });
    }

    /**
     * Places the dialog at the horizontal centre and top of the tapped view. The dialog is built
     * only on the first call, so later calls reuse that first position.
     */
    private void showActivitiesMenu(View v) {
        int[] location = new int[2];
        v.getLocationInWindow(location);
        if (mMenuDialog == null) {
            mMenuDialog = new UpDownDialog(this,
                    location[0] + v.getWidth() / 2, location[1], menu_layout, 0.0F);

        }
        mMenuDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_all_action_bar_back:
                finish();
                break;
            case R.id.iv_all_action_bar_right:
                showActivitiesMenu(v);
                break;
            default:
                break;
        }
    }

    private void startGetActivitiesListThread(String lastId, String pageSize) {
        // Stops the previous request before replacing the reference, so only the latest list
        // request is kept in the field.
        stopHttpThread(mGetActivitiesThread);
        // Requests are scoped to the community of the signed-in user.
        mGetActivitiesThread = JsonThreadFactory.getActivityListForPage(getRequestQueue(), mHandler,
                lastId, NeighborApplication.getInstance().getUser_2().getUserCmtyInfo().getCommunityId(),
                pageSize);
        startHttpThread(mGetActivitiesThread);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The progress dialog is hidden for every message, whether it succeeded or not.
            hideProgressDialog();
            switch (msg.what) {
                // 获取活动列表
                case 1000201:
                    HttpReturnData result = (HttpReturnData) msg.obj;
                    if (result.isSuccess()) {

                        PropertyActivitiesIntros obj = (PropertyActivitiesIntros) result
                                .getObg();
                        if (obj.isResult()) {
                            List<PropertyActivitiesIntro> datas = obj.getData();
                            customXListView.upData(true, datas);
                            // Loading more is allowed only when the returned page has at least 10
                            // rows. For example, 10 rows enable pull-up and 7 rows or null disable
                            // it.
                            customXListView.setPullLoadEnable(datas != null && datas.size() >= 10);
                            break;
                        } else {
                            // A server-side result of false and a failed HTTP call both end the
                            // refresh with upData(false).
                            customXListView.upData(false);
                        }
                    } else {
                        customXListView.upData(false);
                    }
                    break;

                default:
                    break;
            }
        }

    };


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = null;

        switch (parent.getId()) {
            case R.id.lv_navigation:
                // Visitors get a toast and the dialog closes without opening anything.
                if (NeighborApplication.getInstance().isVisitor()) {
                    ToastUtil.showLongToast(this, R.string.visitor_no_permission);
                    mMenuDialog.dismiss();
                    return;
                }

                switch (position) {
                    case 0:
                        // 添加活动
                        UBC.trackUserEvent(this, "community_activity_create_activity");
                        intent = new Intent(this, CreateActivitiesActivity.class);
                        break;
                    case 1:
                        UBC.trackUserEvent(this, "community_activity_my_click");
                        // 查看我发布的活动
                        intent = new Intent(this, MyActivitiesActivity.class);
                        break;
                }

                // The dialog is closed before the chosen screen is started.
                mMenuDialog.dismiss();
                break;
        }

        if (intent != null) {
            StaticMethod.startActivity(this, intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isShowDialog = true;
        // Runs on every return to this screen, for example after creating an activity, so the list
        // is fetched again each time.
        customXListView.startRefresh();
    }

}
