/*
 * Lets the user pick a unit in the community given by the "id" extra, then opens the room chooser
 * for it. Buildings and units are fetched over the network from the LoadingView's onLoading
 * callback and flattened into one list labelled with community, building and unit names. If the
 * community is not among the passed "mMyCommunityIds", a header row offers to follow it. A
 * successful follow chains into a set-default request, whose result is saved on the application
 * user before navigating according to "mFrompage". Every network result comes back through
 * MyHandler and is dispatched by message code. The activity also finishes itself on a
 * BindHouseFinishBus event, so it registers with EventBus in onCreate and unregisters in
 * onDestroy.
 */
package com.sytenia.neighborhood.bind;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.bind.adapter.BindHouseUnitAdapter;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.event.HomeMyCommunityEvent;
import com.sytenia.neighborhood.jsonthread.HttpConstants;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.jsonthread.PropertyParams;
import com.sytenia.neighborhood.model.Bean;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.bind.BindBuildAndUnit;
import com.sytenia.neighborhood.model.bind.BindBuildAndUnitBean;
import com.sytenia.neighborhood.model.bind.Unit;
import com.sytenia.neighborhood.model.user.UserCmtyInfo;
import com.sytenia.neighborhood.model.user.UserDefaultCmtyInfoBean;
import com.sytenia.neighborhood.model.usercommunity.AddMyCommunityBean;
import com.sytenia.neighborhood.utils.DensityUtil;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.LoadingView;
import com.elmemex.mvvm.ui.main.MainActivity;
import com.elmemex.mvvm.ui.myhouse.bus.BindHouseFinishBus;
import com.elmemex.mvvm.ui.myhouse.bus.ChooseHouseFinishBus;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindHouseChooseBuildActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
    /**
     * Receives the results of all three requests this screen sends; created in onCreate before any
     * request can start.
     */
    private MyHandler mHandler;


    private RelativeLayout rl_back;
    private ListView lv;
    private TextView tv_title;
    private JsonThread mGetBuildAndUnitThread;
    /**
     * Flattened unit rows built by updateView; stays null until the first non-empty building/unit
     * response arrives.
     */
    private List<Unit> lists;
    private BindHouseUnitAdapter mAdapter;


    private LoadingView loading;
    private String communityName;
    private LinearLayout foco;
    private String id;
    private JsonThread mAddUserCommunityThread;
    /**
     * Replaced in onCreate by the intent extra, which may be absent, so initView checks it for
     * null before use.
     */
    private ArrayList<String> mMyCommunityIds = new ArrayList<>();
    JsonThread setDefaultThread;
    /**
     * False when this community is already in the user's list; decides both whether the follow
     * header is added and whether onItemClick shifts positions.
     */
    boolean mNeedAddHeadView = true;
    /**
     * Only "CommunityMyHouseActivity" and "MainActivity" lead anywhere in toNextPage; any other
     * value just saves the default community and stays on this page.
     */
    private String mFrompage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_house_choose);
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        communityName = getIntent().getStringExtra("communityName");
        mFrompage = getIntent().getStringExtra("mFrompage");
        // Read before initView runs, because initView uses it to decide whether the header row is
        // needed.
        mMyCommunityIds = getIntent().getStringArrayListExtra("mMyCommunityIds");

        // Created before initEvent and initData so the loading callback already has a handler to
        // deliver its result to.
        mHandler = new MyHandler(this);
        initView();
        initEvent();
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    private void initData() {
        tv_title.setText(R.string.bind_house_choose_build);
        loading.loading();
    }

    private void initEvent() {
        rl_back.setOnClickListener(this);
        lv.setOnItemClickListener(this);
        loading.setOnLoadingListener(new LoadingView.OnLoadingListener() {
            @Override
            public void onLoading() {
                getBuildAndUnit();
            }
        });
    }

    private void initView() {
        rl_back = (RelativeLayout) this.findViewById(R.id.rl_back);
        tv_title = (TextView) this.findViewById(R.id.tv_title);
        lv = (ListView) this.findViewById(R.id.lv);
        loading = (LoadingView) this.findViewById(R.id.loading);
        //查看我的小区里是否已经包含此小区
        if (mMyCommunityIds != null && mMyCommunityIds.size() != 0) {
            for (String communityId : mMyCommunityIds) {
                // Expects a non-null "id" extra here, since equals is called on it.
                if (id.equals(communityId)) {
                    mNeedAddHeadView = false;
                    break;
                }
            }
        }
        if (mNeedAddHeadView) {
            //添加HeadView
            View headView = View.inflate(BindHouseChooseBuildActivity.this, R.layout.activity_bind_house_choose_build_head, null);
            foco = (LinearLayout) headView.findViewById(R.id.foco);
            lv.addHeaderView(headView);
            foco.setOnClickListener(this);
        } else {//如果不显示head view
            // Without a header, the list gets a 10dp top margin, converted to pixels, in place of
            // the header's space.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lv.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dip2px(mContext, 10);
            lv.setLayoutParams(layoutParams);
        }
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.foco:
                addUserCommunity();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, BindHouseChooseRoomActivity.class);
        // The header occupies position 0, so positions shift down by one; tapping the first unit
        // gives 1, which becomes 0. A header tap becomes -1, which the range check ignores because
        // the foco listener handles it.
        if (mNeedAddHeadView)
            position--;
        if (position >= 0 && position < lists.size()) {
            Unit unit = lists.get(position);
            intent.putExtra("id", unit.getId());
            intent.putExtra("unitName", unit.getName());
            StaticMethod.startActivity(this, intent);
        }
    }


    private void getBuildAndUnit() {
        // Cancels any earlier load so that a retry from the loading view leaves only one request
        // running.
        stopHttpThread(mGetBuildAndUnitThread);
        mGetBuildAndUnitThread = JsonThreadFactory.getBuildAndUnit(getRequestQueue(), mHandler, id);
        startHttpThread(mGetBuildAndUnitThread);
    }

    private void toNextPage(UserCmtyInfo userCmtyInfo) {
        //设置默认小区信息
        NeighborApplication.getInstance().getUser_2().setUserCmtyInfo(userCmtyInfo);
        NeighborApplication.getInstance().updateUser();
        if ("CommunityMyHouseActivity".equals(mFrompage)) {
            //我的小区页面过来的
            EventBus.getDefault().post(new ChooseHouseFinishBus());
            AppManager.getAppManager().finishActivity(this);
        } else if ("MainActivity".equals(mFrompage)) {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TASK together with NEW_TASK empties the back stack, leaving MainActivity as
            // the only screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivities(new Intent[]{
                    intent
            });
        }
    }

    private static class MyHandler extends StaticHandler<BindHouseChooseBuildActivity> {

        public MyHandler(BindHouseChooseBuildActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, BindHouseChooseBuildActivity bindHouseChooseBuildActivity) {
            // Messages arriving after the activity is no longer available are dropped.
            if (bindHouseChooseBuildActivity == null)
                return;
            switch (msg.what) {
                // 查找楼栋和单元
                case 1009012:
                    HttpReturnData mHRD_2 = (HttpReturnData) msg.obj;
                    if (mHRD_2.isSuccess()) {
                        BindBuildAndUnitBean mBindBuildAndUnitBean = (BindBuildAndUnitBean) mHRD_2.getObg();
                        if (mBindBuildAndUnitBean.isResult()) {
                            List<BindBuildAndUnit> data = mBindBuildAndUnitBean.getData();
                            // An empty result shows the no-data text. A failure at either the HTTP
                            // or the result level completes with failure and no text.
                            if (data == null || data.size() == 0) {
                                bindHouseChooseBuildActivity.loading.complete(false, bindHouseChooseBuildActivity.getString(R.string.personal_no_data));
                            } else {
                                bindHouseChooseBuildActivity.updateView(data);
                                bindHouseChooseBuildActivity.loading.complete(true);
                            }
                        } else
                            bindHouseChooseBuildActivity.loading.complete(false);
                    } else
                        bindHouseChooseBuildActivity.loading.complete(false);
                    break;
                //获取默认小区
                case 2000101:
                    // Hides the dialog that setDefaultThread showed, whatever the outcome.
                    bindHouseChooseBuildActivity.hideProgressDialog();
                    HttpReturnData mHRD_3 = (HttpReturnData) msg.obj;
                    if (mHRD_3.isSuccess()) {
                        // 查询成功
                        UserDefaultCmtyInfoBean mUserDefaultCmtyInfo = (UserDefaultCmtyInfoBean) mHRD_3.getObg();
                        // Only a successful result moves on; otherwise the user stays here with a
                        // toast.
                        if (mUserDefaultCmtyInfo.isResult()) {
                            // 获取成功
                            bindHouseChooseBuildActivity.toNextPage(mUserDefaultCmtyInfo.getData());
                        } else {
                            ToastUtil.showShortToast(bindHouseChooseBuildActivity, R.string.personal_set_default_community_fail);
                        }
                    } else {
                        ToastUtil.showShortToast(bindHouseChooseBuildActivity, R.string.personal_set_default_community_fail);
                    }
                    break;
                // 关注小区
                case 10070008:
                    // Hides the dialog shown by addUserCommunity before reporting the outcome.
                    bindHouseChooseBuildActivity.hideProgressDialog();
                    HttpReturnData returnData = (HttpReturnData) msg.obj;
                    if (returnData.isSuccess()) {
                        AddMyCommunityBean bean = (AddMyCommunityBean) returnData.getObg();
                        if (bean.isResult()) {
                            ToastUtil.showShortToast(bindHouseChooseBuildActivity, R.string.set_succeed);
                            // A successful follow immediately requests that this community become
                            // the default; that request shows its own progress dialog.
                            bindHouseChooseBuildActivity.setDefaultThread();
                            //通知刷新我的小区数据
                            EventBus.getDefault().post(new HomeMyCommunityEvent());
                        } else {
                            ToastUtil.showShortToast(bindHouseChooseBuildActivity, R.string.set_fail);
                        }
                    } else {
                        ToastUtil.showShortToast(bindHouseChooseBuildActivity, R.string.set_fail);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds fresh Unit copies whose names are community, building and unit joined with "-",
     * skipping blank parts. For example, community "A", building "3" and unit "2" give "A-3-2",
     * and a blank building gives "A-2". Buildings with no units add no rows. Each call replaces
     * both the list and the adapter.
     */
    private void updateView(List<BindBuildAndUnit> datas) {
        //加列，单元号前加小区名称
        lists = new ArrayList<>();
        for (BindBuildAndUnit data : datas) {
            List<Unit> units = data.getUnits();
            for (Unit unit : units) {
                Unit newUnit = new Unit();
                newUnit.setId(unit.getId());

                String buildingName = TextUtils.isEmpty(data.getName()) ? "" : "-" + data.getName();
                String unitName = TextUtils.isEmpty(unit.getName()) ? "" : "-" + unit.getName();
                newUnit.setName(communityName + buildingName + unitName);
                lists.add(newUnit);
            }
        }
        mAdapter = new BindHouseUnitAdapter(this, lists);
        lv.setAdapter(mAdapter);
    }

    /**
     * 关注小区
     */
    private void addUserCommunity() {
        // The dialog stays up until the handler receives the follow result.
        showProgressDialog();
        stopHttpThread(mAddUserCommunityThread);
        List<Bean> beans = new ArrayList<>();
        beans.add(new Bean("communityid", id));
        // Sends the community id as "communityid" with the property header parameters; the reply
        // comes back to mHandler.
        mAddUserCommunityThread = new JsonThread(getRequestQueue(), beans, PropertyParams.getPropertyHeaderParamsList(), mHandler, HttpConstants.HttpInterfaceType.FLAG_ADD_USER_COMMUNITY);
        mAddUserCommunityThread.start();
    }

    /**
     * 设置默认小区
     */
    private void setDefaultThread() {
        // Drops any pending set-default request before starting a new one for the same community
        // id.
        stopHttpThread(setDefaultThread);
        setDefaultThread = JsonThreadFactory.setDefaultCommunity(getRequestQueue(), mHandler, id);
        showProgressDialog();
        startHttpThread(setDefaultThread);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloBus(BindHouseFinishBus bus) {
        // Closes through AppManager on the main thread once the binding flow reports it has
        // finished.
        if (bus != null) {
            AppManager.getAppManager().finishActivity(this);
        }
    }
}
