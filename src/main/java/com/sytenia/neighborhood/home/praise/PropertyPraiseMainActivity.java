/*
 * Shows the praise screen for the current organization: a header with its image, name, praise
 * button and count, above a pager with two staff tabs. initData puts the LoadingView into its
 * loading state, and the OnLoadingListener set in initEvent requests the praise list for the
 * application's org id. The reply comes back through the static handler, which fills the header
 * via initHeadData and builds the pager via updateViewPager. Clicking the header opens a detail
 * activity, and the praise button opens an evaluation dialog. A later PropertyPraiseZanUpdateEvent
 * switches the header to its praised look and adds one to the count.
 */
package com.sytenia.neighborhood.home.praise;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseFragmentActivity;
import com.sytenia.neighborhood.base.StaticHandler;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.event.PropertyPraiseZanUpdateEvent;
import com.sytenia.neighborhood.jsonthread.JsonThread;
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory;
import com.sytenia.neighborhood.model.HttpReturnData;
import com.sytenia.neighborhood.model.propertyPraise.Organization;
import com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseMain;
import com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseMainData;
import com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseMainGroupList;
import com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseMainUserList;
import com.sytenia.neighborhood.utils.ToastUtil;
import com.sytenia.neighborhood.view.LoadingView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropertyPraiseMainActivity extends BaseFragmentActivity implements View.OnClickListener, PropertyPraiseEvaluationFragmentDialog.CloseKeybordInterface {

    private RelativeLayout rl_back;

    private TextView tv_title;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private LoadingView mLoading;
    private Organization mOrg;
    private PropertyPraiseFragmentAdapter mPagerAdapter;
    private JsonThread getPropertyPraiseMainListThread;
    private PropertyTopStaffFragment topStaffFragment;
    private PropertyAllStaffFragment allStaffFragment;
    private PropertyPraiseMainHandler mHandler;

    private ImageView mHeadViewImg;
    private TextView mHeadViewName;
    private Button mHeadViewZan;
    private TextView mHeadViewZanNum;

    /**
     * Receives the list reply; StaticHandler hands the activity in as outerClass, and a static
     * nested class keeps no implicit reference to the activity of its own.
     */
    private static class PropertyPraiseMainHandler extends StaticHandler<PropertyPraiseMainActivity> {

        PropertyPraiseMainHandler(PropertyPraiseMainActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, PropertyPraiseMainActivity outerClass) {
            // Only message code 10004006 is acted on; every other code falls through to the no-op
            // default.
            switch (msg.what) {
                case 10004006:
                    HttpReturnData ret = (HttpReturnData) msg.obj;

                    // A failed request completes the LoadingView with false. A successful request
                    // completes it with the server's result flag before the data is checked, so a
                    // true result with null data ends loading but leaves the header and pager
                    // unchanged.
                    if (ret.isSuccess()) {
                        PropertyPraiseMain data = (PropertyPraiseMain) ret.getObg();
                        outerClass.mLoading.complete(data.isResult());
                        if (data.isResult() && data.getData() != null) {
                            // mOrg is only replaced when the reply carries an org, so it may stay
                            // null; both header click handlers check for that.
                            if (data.getData().getOrg() != null) {
                                outerClass.mOrg = data.getData().getOrg();
                                outerClass.initHeadData();
                            }

                            PropertyPraiseMainData praiseData = data.getData();
                            if (praiseData != null) {
                                outerClass.updateViewPager(praiseData);
                            }
                        } else {
                            // Covers both a false result and a missing data object; the server
                            // message is shown either way.
                            ToastUtil.showShortToast(outerClass, data.getMessage());
                        }
                    } else {
                        outerClass.mLoading.complete(false);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 关闭升起的键盘,延时100ms，保证界面的稳定
     */
    @Override
    public void closeKeybord() {
        // new Handler() binds to the calling thread's looper, so the hide runs on that thread 100
        // ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // peekDecorView returns null if the window has no decor view yet, in which case
                // there is no token to hide the keyboard from.
                View view = getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }, 100);
    }

    /**
     * Can run after the user has left the screen because the reply is asynchronous; returning
     * early keeps Glide and the views from being touched on a finishing activity.
     */
    private void initHeadData() {
        if (isFinishing()) {
            return;
        }
        Glide.with(this)
                .load(mOrg.getImageUrl())
                .placeholder(R.drawable.zssh_logo)
                .circleCrop()
                .into(mHeadViewImg);
        mHeadViewName.setText(mOrg.getName() + "物管处");
        // A true ispraise means the org can still be praised, so the button stays enabled with the
        // normal icon. A false one shows the already-praised text, disables the button and uses
        // the selected icon, the same styling updateZanEvent applies.
        if (mOrg.ispraise()) {
            mHeadViewZan.setText(R.string.property_praise_main_good);
            mHeadViewZan.setTextColor(getResources().getColor(com.just.agentweb.R.color.white));
            mHeadViewZan.setEnabled(true);
            mHeadViewZanNum.setTextColor(getResources().getColor(R.color.color_999999));
            mHeadViewZanNum.setCompoundDrawables(getTextViewDrawable(R.drawable.commutinity_zan_normal), null, null, null);

        } else {
            mHeadViewZan.setText(R.string.property_praise_zaned);
            mHeadViewZan.setTextColor(getResources().getColor(R.color.color_fe9880));
            mHeadViewZan.setEnabled(false);
            mHeadViewZanNum.setTextColor(getResources().getColor(R.color.login_text_red));
            mHeadViewZanNum.setCompoundDrawables(getTextViewDrawable(R.drawable.commutinity_zan_selected), null, null, null);

        }
        // updateZanEvent later parses this text back to an int to increment it.
        mHeadViewZanNum.setText(String.valueOf(mOrg.getCommentcount()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_praise_main);
        // Registered for the whole lifetime up to onDestroy, so praise events posted while another
        // screen is on top still update this header.
        EventBus.getDefault().register(this);
        initView();
        initEvent();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        tv_title.setText(R.string.home_property_dianzan);
        // Starts the loading state; the actual request is issued from the listener set in
        // initEvent.
        mLoading.loading();
    }

    private void initHeadView() {
        LinearLayout headViewLL = findViewById(R.id.headViewLL);
        mHeadViewImg = findViewById(R.id.headViewImg);
        mHeadViewName = findViewById(R.id.headViewName);
        mHeadViewZanNum = findViewById(R.id.headViewZanNum);
        mHeadViewZan = findViewById(R.id.headViewZan);
        mHeadViewZan.setOnClickListener(this);
        headViewLL.setOnClickListener(this);
    }

    private void initEvent() {
        rl_back.setOnClickListener(this);
        mLoading.setOnLoadingListener(new LoadingView.OnLoadingListener() {
            @Override
            public void onLoading() {
                // The org id is read again on each load, so a retry from the LoadingView uses the
                // application's current value.
                String orgid = NeighborApplication.getInstance().getOrgid();
                getPropertyPraiseMainListThread(orgid);
            }
        });
    }

    private void initView() {
        mHandler = new PropertyPraiseMainHandler(this);

        rl_back = findViewById(R.id.rl_back);
        tv_title = findViewById(R.id.tv_title);
        mTabLayout = findViewById(R.id.tab_layout_staff);
        mViewPager = findViewById(R.id.view_pager_staff);
        mLoading = findViewById(R.id.loading);

        initHeadView();

    }

    /**
     * Builds new fragments and a new adapter on every successful reply. setData is called before
     * the fragments are attached because each one reads its list when its view is created.
     */
    private void updateViewPager(PropertyPraiseMainData props) {
        List<PropertyPraiseMainUserList> userLists = props.getStartUserList();
        List<PropertyPraiseMainGroupList> groupList = props.getGroupList();

        topStaffFragment = new PropertyTopStaffFragment();
        topStaffFragment.setData(userLists);
        allStaffFragment = new PropertyAllStaffFragment();
        allStaffFragment.setData(groupList);

        // The array order fixes the tab order: top staff first, all staff second.
        mPagerAdapter = new PropertyPraiseFragmentAdapter(getSupportFragmentManager(), new Fragment[]{topStaffFragment, allStaffFragment});

        mViewPager.setAdapter(mPagerAdapter);
        // setupWithViewPager creates one tab per adapter page, titled from the adapter's
        // getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.headViewLL:
                if (mOrg == null) {
                    break;
                }
                // The detail screen gets openType 33, which updateZanEvent also accepts, plus the
                // current count and the org's ispraise flag as isComment.
                Intent it = new Intent(this, PropertyPraiseInfoNewActivity.class);
                it.putExtra("openType", 33);
                it.putExtra("oid", mOrg.getId());
                it.putExtra("headImage", mOrg.getImageUrl());
                it.putExtra("userName", mOrg.getName() + "物管处");
                it.putExtra("groupName", "");
                it.putExtra("praiseCount", mOrg.getCommentcount());
                it.putExtra("isComment", mOrg.ispraise());
                StaticMethod.startActivity(this, it);
                break;
            case R.id.headViewZan:
                // Visitors are stopped before the mOrg check, so they get the toast even when no
                // org has loaded.
                if (NeighborApplication.getInstance().isVisitor()) {
                    ToastUtil.showLongToast(this, R.string.visitor_no_permission);
                    return;
                }

                if (mOrg == null) {
                    break;
                }
                // The dialog gets openType 11, the other value updateZanEvent matches, so a praise
                // made there updates this header.
                PropertyPraiseEvaluationFragmentDialog inforDialog = new PropertyPraiseEvaluationFragmentDialog(this);
                Bundle bundle = new Bundle();
                bundle.putInt("openType", 11);
                bundle.putString("oid", mOrg.getId());
                bundle.putString("headImage", mOrg.getImageUrl());
                bundle.putString("userName", mOrg.getName() + "物管处");
                bundle.putString("groupName", "");
                // 设置参数
                inforDialog.setArguments(bundle);
                // 显示对话框
                inforDialog.show(getSupportFragmentManager(), "infoDialog");
                break;
        }
    }

    /**
     * @param resId
     * @return Drawable
     * @Description: textView的图片显示
     */
    public Drawable getTextViewDrawable(int resId) {
        // setCompoundDrawables draws a drawable with the bounds it already has, so bounds are set
        // here to its minimum size; without them the icon would not be visible.
        Drawable drawable = this.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    private void getPropertyPraiseMainListThread(String orgid) {
        // Stops any earlier request held in this field before the field is overwritten with the
        // new one.
        stopHttpThread(getPropertyPraiseMainListThread);
        getPropertyPraiseMainListThread = JsonThreadFactory.getPropertyPraiseMainList(getRequestQueue(), mHandler,
                orgid);
        startHttpThread(getPropertyPraiseMainListThread);
    }

    /**
     * MAIN delivery means the header views are updated on the UI thread whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateZanEvent(PropertyPraiseZanUpdateEvent event) {
        if (event.openType == 11 || event.openType == 33) {
            mHeadViewZan.setText(R.string.property_praise_zaned);
            mHeadViewZan.setTextColor(getResources().getColor(R.color.color_fe9880));
            mHeadViewZan.setEnabled(false);
            mHeadViewZanNum.setTextColor(getResources().getColor(R.color.login_text_red));
            mHeadViewZanNum.setCompoundDrawables(getTextViewDrawable(R.drawable.commutinity_zan_selected), null, null, null);
            // Increments the displayed count by parsing its text; for example, "12" becomes "13".
            mHeadViewZanNum.setText(String.valueOf(Integer.valueOf(mHeadViewZanNum.getText().toString()) + 1));
        }
    }
}
