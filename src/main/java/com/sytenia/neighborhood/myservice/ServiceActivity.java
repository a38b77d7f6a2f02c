/*
 * Hosts a two-page community service screen: a ViewPager holding a questionnaire fragment and a
 * community activities fragment, with two tab labels above it and a menu icon in the action bar.
 * onCreate runs initView, initData and initEvent in that order, because the data step needs the
 * views already found and the listeners are attached after the start page is chosen. Tab taps and
 * page swipes both lead to setSeletedArea, which restyles the labels and shows the menu icon only
 * on the activities page. The menu icon opens an anchored dialog whose list leads to creating an
 * activity or viewing the user's own activities.
 */
package com.sytenia.neighborhood.myservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.base.BaseFragmentActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.dialog.UpDownDialog;
import com.sytenia.neighborhood.myservice.activitys.CreateActivitiesActivity;
import com.sytenia.neighborhood.myservice.activitys.MyActivitiesActivity;
import com.sytenia.neighborhood.myservice.adapter.CommNavigationAdapter;
import com.sytenia.neighborhood.myservice.adapter.ServicePageAdapter;
import com.sytenia.neighborhood.ubc.UBC;
import com.sytenia.neighborhood.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区服务页面
 * * */
public class ServiceActivity extends BaseFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener{

    private ViewPager mViewPager;
    private TextView mQuestionTv;                     //问卷调查tv
    private TextView mActiveTv;                       //社区活动tv
    /**
     * Pages in pager order: index 0 is the questionnaire and index 1 the activities page, and both
     * onClick and setSeletedArea rely on that order.
     */
    private List<Fragment> fragments;
    private ServicePageAdapter adapter;
    private ImageView mRightIv;
    private ImageView mBackRl;
    private TextView mTitleTv;

    /**
     * Inflated once by configActivitys and handed to the dialog on its first show, so
     * configActivitys must have run before the menu icon is tapped.
     */
    private View mMenuLayout;
    private ListView mMenuList;
    /**
     * Built lazily on the first showActivitiesMenu call and reused afterwards; onItemClick can
     * dismiss it without a null check because its list is only on screen inside this dialog.
     */
    private UpDownDialog mMenuDialog;//活动菜单

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        mBackRl = findViewById(R.id.iv_all_action_bar_back);
        mBackRl.setVisibility(View.VISIBLE);
        mTitleTv = findViewById(R.id.tv_all_action_bar_title);
        mRightIv = findViewById(R.id.iv_all_action_bar_right);
        mRightIv.setImageResource(R.drawable.all_more);
        mRightIv.setOnClickListener(this);
        mQuestionTv = findViewById(R.id.service_question_tv);
        mActiveTv = findViewById(R.id.service_active_tv);
        mViewPager = findViewById(R.id.service_viewpager);
        // A limit of 2 keeps both pages alive, so swiping between them does not rebuild either
        // fragment's view.
        mViewPager.setOffscreenPageLimit(2);
    }

    private void initData() {
        mTitleTv.setText("社区服务");
        fragments = new ArrayList<>();
        fragments.add(new QuestionnaireFragment());
        fragments.add(new CommunityActivitiesFragment());

        adapter = new ServicePageAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // The optional "index" extra picks the start page; the static startActivity below sets
        // none, so that route opens on page 0.
        int flag = getIntent().getIntExtra("index", 0);
        // Values 0 to 2 pass the range check and anything else falls back to page 0, but
        // setSeletedArea still gets the raw value, so for example -1 or 5 matches none of its
        // branches and the tabs keep the styling from the layout.
        if (flag < 3 && flag >= 0) {
            mViewPager.setCurrentItem(flag);
        } else {
            mViewPager.setCurrentItem(0);
        }
        setSeletedArea(flag);
    }

    private void initEvent() {
        mBackRl.setOnClickListener(this);
        mQuestionTv.setOnClickListener(this);
        mActiveTv.setOnClickListener(this);
        // Registered after initData has set the start page, so that first setCurrentItem raises no
        // callback and initData styles the tabs itself.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSeletedArea(position);
            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        configActivitys();
    }

    private void configActivitys() {
        // Inflated with a null parent because the view is shown inside the dialog, not attached to
        // this activity's layout.
        mMenuLayout = LayoutInflater.from(this).inflate(R.layout.dialog_navigation, null);
        mMenuList = mMenuLayout.findViewById(R.id.lv_navigation);
        // Labels come from the activities_menu string array and the icons are matched by position,
        // so the array's first two entries pair with the posted and my-activities icons;
        // onItemClick maps the same positions 0 and 1.
        CommNavigationAdapter adapter = new CommNavigationAdapter(this,
                getResources().getStringArray(R.array.activities_menu),
                new Integer[]{R.drawable.icon_posted,R.drawable.icon_my_activities});
        mMenuList.setAdapter(adapter);
        mMenuList.setOnItemClickListener(this);
    }

    /**
     * Starts this screen with no "index" extra, so it opens on the questionnaire page.
     */
    public static void startActivity(Activity context){
        Intent intent = new Intent(context,ServiceActivity.class);
        StaticMethod.startActivity(context,intent);
    }

    @Override
    public void onClick(View v) {
        // Tab taps only move the pager; the page-change listener then restyles the tabs, so taps
        // and swipes share one styling path.
        switch (v.getId()){
            case R.id.iv_all_action_bar_back:
                finish();
                break;
            case R.id.service_question_tv:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.service_active_tv:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.iv_all_action_bar_right:
                showActivitiesMenu(v);
                break;
        }
    }

    /**
     * Position 2 can arrive only from an "index" extra of 2, since the pager holds two pages; it
     * dims both tabs and hides the menu icon. Positions 1 and 2 log a tracking event every time
     * they are selected.
     */
    private void setSeletedArea(int position){
        if (position == 0){
            setTextColor(mQuestionTv, true);
            setTextColor(mActiveTv, false);
            mRightIv.setVisibility(View.GONE);
        } else if (position == 1) {
            UBC.trackUserEvent(this,"community_service_activity_click");
            setTextColor(mQuestionTv, false);
            setTextColor(mActiveTv, true);
            mRightIv.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            UBC.trackUserEvent(this,"community_service_yellow_pages_click");
            setTextColor(mQuestionTv, false);
            setTextColor(mActiveTv, false);
            mRightIv.setVisibility(View.GONE);
        }
    }

    /**
     * Selected labels get the highlight colour at size 20 and the others the grey colour at size
     * 16; the one-argument setTextSize uses scaled pixels.
     */
    private void setTextColor(TextView textView, boolean isSeleted){
        if (isSeleted ){
            textView.setTextColor(getResources().getColor(R.color.color_ec5532));
            textView.setTextSize(20);
        }else {
            textView.setTextColor(getResources().getColor(R.color.color_cccccc));
            textView.setTextSize(16);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stays null when the tapped position has no case, so nothing is started.
        Intent intent = null;
        switch (parent.getId()){
            case R.id.lv_navigation:
                // Visitors get a toast and the menu closes with no navigation.
                if (NeighborApplication.getInstance().isVisitor()) {
                    ToastUtil.showLongToast(this, R.string.visitor_no_permission);
                    mMenuDialog.dismiss();
                    return;
                }
                switch (position){
                    case 0:
                        UBC.trackUserEvent(this,"community_activity_create_activity");
                        intent = new Intent(ServiceActivity.this, CreateActivitiesActivity.class);
                        break;
                    case 1:
                        UBC.trackUserEvent(this,"community_activity_my_click");
                        intent = new Intent(ServiceActivity.this, MyActivitiesActivity.class);
                        break;
                }
                mMenuDialog.dismiss();
                break;
        }
        if (intent != null){
            StaticMethod.startActivity(this, intent);
        }
    }

    /**
     * 显示菜单
     * @param anchor 锚点
     */
    private void showActivitiesMenu(View anchor) {
        // The dialog position comes from the anchor's window location. For example, an icon at x
        // 980, y 40, 96 wide and 96 high gives 980 + 48 = 1028 and 40 - 32 = 8.
        int location[] = new int[2];
        anchor.getLocationInWindow(location);
        // Only the first show builds the dialog, so every later show uses the position measured on
        // that first tap.
        if (mMenuDialog == null) {
            mMenuDialog = new UpDownDialog(this,
                    location[0] + anchor.getWidth() / 2,
                    location[1] - anchor.getHeight()/3,
                    mMenuLayout, 0.0f);
        }
        mMenuDialog.show();
    }
}
