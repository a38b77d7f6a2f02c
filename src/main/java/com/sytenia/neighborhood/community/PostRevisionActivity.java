/*
 * Hosts the two posting forms, forum and marketplace, as tabs of a ViewPager and opens on the tab
 * given by the "page" extra. The page listener records which tab is current; onActivityResult and
 * the submit click use that record to route image-picker results and validation to the matching
 * fragment. Two static starters launch it either on a chosen tab or with a topic title and id,
 * which go to the forum form through the adapter.
 */
package com.sytenia.neighborhood.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseFragmentActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.community.adapter.PostFragmentAdapter;
import com.sytenia.neighborhood.ubc.UBC;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 发稿页
 */
public class PostRevisionActivity extends BaseFragmentActivity implements View.OnClickListener {

    private RelativeLayout mBackRl;
    private TextView mTitleTv;
    private ViewPager mPostPager;
    private TabLayout mTabLayout;

    private List<String> title;
    private List<Fragment> fragments;
    private PostFragmentAdapter mAdapter;
    /**
     * Read from the intent in initData; it selects both the title text and the starting tab.
     */
    private int page; //0.论坛帖子 1.集市商品

    private PostCommFragment mCommFragment;
    private PostMarketFragment mMarketFragment;

    //当前是否为集市接口 true为是 false为主题贴及悬赏贴
    private boolean isCommtPost = false;

    private String topicTitle;
    private int topicId;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        initView();
        // The page listener is registered before initData sets the starting page, so it can be
        // notified when the screen opens on the marketplace tab.
        initEvent();
        initData();
    }

    private void initView() {
        mBackRl = (RelativeLayout) findViewById(R.id.rl_back);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mPostPager = (ViewPager) findViewById(R.id.post_pager);
        mTabLayout = (TabLayout) findViewById(R.id.post_tab);
    }

    private void initData() {
        //默认显示论坛
        page = getIntent().getIntExtra("page",0);
        mTitleTv.setText(mContext.getString(page == 0?R.string.community_post_forum:R.string.community_post_market));
        topicTitle = getIntent().getStringExtra("topicTitle");
        topicId = getIntent().getIntExtra("topicId", 0);
        title = new ArrayList<>();
        fragments = new ArrayList<>();
        title.add("论坛");title.add("集市");
        mCommFragment = new PostCommFragment();
        mMarketFragment = new PostMarketFragment();
        fragments.add(mCommFragment);
        fragments.add(mMarketFragment);
        // Fragment order matches the titles and the page numbers: index 0 is the forum form and
        // index 1 is the marketplace form.
        mAdapter = new PostFragmentAdapter(getSupportFragmentManager(),fragments,title,topicTitle,topicId);
        mPostPager.setAdapter(mAdapter);
        //关联
        mTabLayout.setupWithViewPager(mPostPager);
        //给Tab添加分割线
        LinearLayout linearLayout = (LinearLayout)mTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.tablayout_divider));
        // Jumps straight to the starting tab without a scroll animation.
        mPostPager.setCurrentItem(page,false);
    }

    private void initEvent() {
        mBackRl.setOnClickListener(this);
        mPostPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps isCommtPost in step with the visible tab, and records one tracking event
                // for each tab switch.
                if (i == 0) {
                    isCommtPost = false;
                    UBC.trackUserEvent(mContext, "community_post_forum");
                } else if (i == 1) {
                    isCommtPost = true;
                    UBC.trackUserEvent(mContext, "community_post_market");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * @param page 0 论坛帖子  1 集市商品
     */
    public static void startActivity(Activity activity,int page) {
        // The page value should be 0 or 1, matching the two fragments built in initData.
        Intent intent = new Intent(activity, PostRevisionActivity.class);
        intent.putExtra("page", page);
        StaticMethod.startActivity(activity, intent);
    }

    public static void startActivity(Activity activity, String topicTitle, int topicId) {
        Intent intent = new Intent(activity, PostRevisionActivity.class);
        intent.putExtra("topicTitle", topicTitle);
        intent.putExtra("topicId", topicId);
        StaticMethod.startActivity(activity, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sends each result only to the form on the current tab, so a picker result returns to the
        // form that opened it, provided the tab has not changed in between.
        if (!isCommtPost) {
            mCommFragment.onActivityResult(requestCode, resultCode, data);
        }else {
            mMarketFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_head_right_one:
                // Submission is delegated to the current tab's fragment, which runs its own
                // validation and upload chain.
                if (isCommtPost) {
                    mMarketFragment.checkParams();
                }else {
                    mCommFragment.checkParams();
                }
                break;
        }
    }
}
