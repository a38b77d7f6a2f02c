/*
 * Hosts a two-page ViewPager with the goods detail and its comments, plus two tab labels and a buy
 * button. Tab clicks only move the pager. After the initial styling in initView, the tabs are
 * restyled and currentTab is recorded only from the page-selected callback, so tab state follows
 * the pager. Buy clicks and the time-over event are forwarded to the detail fragment held by
 * GoodsDetailFragmentAdapter. Both fragments use this activity's request queue and HTTP thread
 * helpers. Callers open it with start, which passes the goods and group ids as extras.
 */
package com.sytenia.neighborhood.groupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseFragmentActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.event.RemainTimeOverEvent;
import com.sytenia.neighborhood.model.groupon.OrderAgainEvent;
import com.sytenia.neighborhood.ubc.UBC;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Tab codes double as pager positions. setViewPagerItem hands them to the ViewPager, and
     * onPageSelected passes positions back to setCurrentTab.
     */
    public static final int TAB_DETAIL = 0;
    public static final int TAB_COMMENT = 1;

    /**
     * The same keys are used for the launch Intent extras and for the fragment argument Bundles.
     */
    public static final String GOODS_ID = "goodsId";
    public static final String GROUP_ID = "groupId";

    private View mBack;
    private CheckedTextView mTabOne;
    private CheckedTextView mTabTwo;
    private ViewPager mViewPager;
    private Button mBuyBtn;

    private FragmentManager mFragmentManager;
    private GoodsDetailFragmentAdapter mFragmentAdapter;
    private int mGoodsId;
    private int mGoodsGroupId;
    /**
     * Last tab applied by setCurrentTab; onBackPressed reads it to decide where back goes.
     */
    private int currentTab;

    public static void start(Activity activity, int goodsId, int groupId) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra(GOODS_ID, goodsId);
        intent.putExtra(GROUP_ID, groupId);
        StaticMethod.startActivity(activity, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        // Missing extras default to 0, and that 0 is passed on to the fragments unchanged.
        mGoodsId = getIntent().getIntExtra(GOODS_ID, 0);
        mGoodsGroupId = getIntent().getIntExtra(GROUP_ID, 0);
        // Registered here and unregistered in onDestroy; both @Subscribe methods run on the main
        // thread.
        EventBus.getDefault().register(this);
        initView();
        setListener();
        initData();
    }

    private void initView() {
        mBack = findViewById(R.id.rl_back);
        mTabOne = (CheckedTextView) findViewById(R.id.navigation_tab_one);
        mTabTwo = (CheckedTextView) findViewById(R.id.navigation_tab_two);
        mViewPager = (ViewPager) findViewById(R.id.goods_detail_viewpager);
        mBuyBtn = (Button) findViewById(R.id.btn_buy);
        // ViewPager does not report onPageSelected for its initial page, so the detail tab is
        // styled here explicitly.
        setCurrentTab(TAB_DETAIL);
    }

    private void setListener() {
        mBack.setOnClickListener(this);
        mTabOne.setOnClickListener(this);
        mTabTwo.setOnClickListener(this);
        mBuyBtn.setOnClickListener(this);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        mFragmentManager = getSupportFragmentManager();
        mFragmentAdapter = new GoodsDetailFragmentAdapter(mFragmentManager, mGoodsId, mGoodsGroupId);
        mViewPager.setAdapter(mFragmentAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.navigation_tab_one:
                setViewPagerItem(TAB_DETAIL);
                break;

            case R.id.navigation_tab_two:
                setViewPagerItem(TAB_COMMENT);
                break;

            case R.id.btn_buy:
                UBC.trackUserEvent(this, "goods_detail_buy_click");
                showGoodsBuyDialog();
                break;

            default:
                break;
        }
    }

    /**
     * Does nothing when the adapter or the detail fragment does not exist yet. The adapter creates
     * the fragment only when the pager first asks for position 0.
     */
    public void showGoodsBuyDialog() {
        if (mFragmentAdapter != null) {
            GoodsDetailFragment fragment = mFragmentAdapter.getGoodsDetailFragment();
            if (fragment != null) {
                fragment.showGoodsBuyDialog();
            }
        }
    }

    /**
     * A code other than the two tab codes matches no case and changes nothing. The comment branch
     * records the evaluate event each time the comment page is selected, whether by a tab click or
     * a swipe.
     */
    private void setCurrentTab(int tabCode) {
        switch (tabCode) {
            case TAB_DETAIL:
                currentTab = TAB_DETAIL;
                mTabOne.setTextColor(ContextCompat.getColor(this, R.color.color_ec5532));
                mTabTwo.setTextColor(ContextCompat.getColor(this, R.color.black_color));
                mTabOne.setChecked(true);
                mTabTwo.setChecked(false);
                break;

            case TAB_COMMENT:
                UBC.trackUserEvent(this, "goods_detail_evaluate_click");
                currentTab = TAB_COMMENT;
                mTabOne.setTextColor(ContextCompat.getColor(this, R.color.black_color));
                mTabTwo.setTextColor(ContextCompat.getColor(this, R.color.color_ec5532));
                mTabOne.setChecked(false);
                mTabTwo.setChecked(true);
                break;
        }
    }

    public void setViewPagerItem(int item) {
        mViewPager.setCurrentItem(item, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishWhenOrderAgain(OrderAgainEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateWhenTimeIsOver(RemainTimeOverEvent event) {
        if (mFragmentAdapter != null) {
            GoodsDetailFragment fragment = mFragmentAdapter.getGoodsDetailFragment();
            if (fragment != null) {
                fragment.setTimeOver(true);
            }
        }
        mBuyBtn.setEnabled(false);
        mBuyBtn.setText(R.string.btn_text_time_over);
    }

    public void hideBuyButton() {
        mBuyBtn.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back on the comment tab returns to the detail page instead of closing. currentTab
        // changes once the pager reports the new page.
        if (currentTab == TAB_COMMENT) {
            setViewPagerItem(TAB_DETAIL);
        } else {
            super.onBackPressed();
        }
    }

}
