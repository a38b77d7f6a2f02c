/*
 * Lists an organisation and its users so they can be praised, and opens a detail screen for a
 * tapped row. The organisation id comes from the intent. Each onResume starts a refresh, and
 * pull-down calls getListThread, whose reply sets the adapter's organisation and feeds the user
 * list to the list view. The adapter's praise callback goes through praiseThread, and a successful
 * praise reloads the whole list. Both replies are handled by one Handler, switched on the message
 * code.
 */
package com.sytenia.neighborhood.home.praise;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.home.adapter.PropertyPraiseListAdapter;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.propertyPraise.PropertyAndUserListBean;
import com.sytenia.neighborhood.model.propertyPraise.SysUser;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.CustomPullRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PropertyPraiseListActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back;

    private TextView title;

    private String orgid;

    private CustomPullRefreshListView customXListView;
    private PropertyPraiseListAdapter mAdapter;
    /**
     * Shared with the adapter and the list view; item clicks index into it directly.
     */
    private List<SysUser> mList = new ArrayList<SysUser>();

    // 网络请求Thread
    private JsonThread mGetListThread, praiseThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_praise_list);
        // Passed unchanged to every list request; a missing extra gives null.
        orgid = getIntent().getStringExtra("orgid");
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
        customXListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {


            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getListThread();
            }

            // Pull-up does nothing here, and initData also turns loading more off.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        customXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When the adapter holds an organisation, id 0 is the organisation row and user
                // rows shift by one, so id 3 opens mList.get(2); without one, id 3 opens
                // mList.get(3).
                if ((id == 0) && (mAdapter.getOrg() != null)) {
                    Intent intent = new Intent(PropertyPraiseListActivity.this, PropertyPraiseInfoActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("OrgOrSysUser", mAdapter.getOrg());
                    StaticMethod.startActivity(PropertyPraiseListActivity.this, intent);
                } else {
                    Intent intent = new Intent(PropertyPraiseListActivity.this, PropertyPraiseInfoActivity.class);
                    intent.putExtra("type", 0);
                    if (mAdapter.getOrg() == null) {
                        // Cast so the user is stored as a Serializable extra under the same key
                        // used for the organisation.
                        intent.putExtra("OrgOrSysUser", (Serializable) mList.get((int) id));
                    } else {
                        intent.putExtra("OrgOrSysUser", (Serializable) mList.get((int) id - 1));

                    }
                    StaticMethod.startActivity(PropertyPraiseListActivity.this, intent);
                }
            }
        });
    }

    private void initData() {
        back.setVisibility(View.VISIBLE);
        title.setText(R.string.home_property_dianzan);
        initListData();
        customXListView.setPullLoadEnable(false);

    }

    private void initListData() {
        mAdapter = new PropertyPraiseListAdapter(this, mList);
        // The adapter reports the user id and row position, and both are forwarded to the praise
        // request.
        mAdapter.setOnClickPraiseLisetner(new PropertyPraiseListAdapter.OnClickPraiseLisetner() {
            @Override
            public void onPraise(String id, int position) {
                praiseThread(id, position);

            }
        });
        customXListView.setAdapter(mAdapter, mList);
    }

    /**
     * Created during field initialisation on the main thread, so replies run on the UI thread and
     * may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10004001:
                    // The progress dialog is hidden on list replies too, which also covers a
                    // praise followed by its reload.
                    hideProgressDialog();
                    HttpReturnData homePageReturnData = (HttpReturnData) msg.obj;
                    if (homePageReturnData.isSuccess()) {
                        PropertyAndUserListBean propertyAndUserListBean = (PropertyAndUserListBean) homePageReturnData
                                .getObg();
                        if (propertyAndUserListBean.isResult()) {
                            PropertyAndUserListBean.PropertyAndUserList data = propertyAndUserListBean.getData();
                            // A null organisation here switches the item-click indexing to the
                            // no-organisation case.
                            mAdapter.setOrg(data.getOrg());
                            customXListView.upData(true, data.getUserList());
                        } else {

                            customXListView.upData(false);
                        }
                    } else {
                        customXListView.upData(false);
                    }
                    break;
                case 10004004:
                    hideProgressDialog();
                    HttpReturnData praiseReturnData = (HttpReturnData) msg.obj;
                    if (praiseReturnData.isSuccess()) {
                        PropertyBaseBean propertyBaseBean = (PropertyBaseBean) praiseReturnData.getObg();
                        if (propertyBaseBean.isResult()) {
                            // A successful praise reloads the whole list rather than updating the
                            // single row.
                            getListThread();
                        } else {
                            ToastUtil.showShortToast(PropertyPraiseListActivity.this, R.string.property_praise_fail);
                        }
                    } else {
                        ToastUtil.showShortToast(PropertyPraiseListActivity.this, R.string.property_praise_fail);
                    }
                    break;
            }

        }
    };

    private void getListThread() {
        // Stops any earlier list request before starting a new one, so repeated refreshes keep
        // only the latest.
        stopHttpThread(mGetListThread);
        mGetListThread = JsonThreadFactory.getPropertyAndUserList(getRequestQueue(), mHandler, orgid);
        startHttpThread(mGetListThread);
    }

    private void praiseThread(String id, int position) {
        // Visitors get a toast before any dialog or request.
        if (NeighborApplication.getInstance().isVisitor()) {
            ToastUtil.showLongToast(this, R.string.visitor_no_permission);
            return;
        }
        // Shown only for praises; both reply cases hide it.
        showProgressDialog();
        stopHttpThread(praiseThread);
        praiseThread = JsonThreadFactory.praise(getRequestQueue(), mHandler, id, position);
        startHttpThread(praiseThread);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_all_action_bar_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and on every return, for example after leaving the detail screen,
        // so the list is reloaded each time.
        customXListView.startRefresh();
    }
}
