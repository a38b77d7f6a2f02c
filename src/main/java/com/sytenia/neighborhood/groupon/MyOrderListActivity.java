/*
 * Shows the user's orders as five swipeable pages and keeps a radio-button tab bar in step with
 * the pager. Each page is a MyOrderListFragment whose "classid" argument is its page index.
 * Callers open the screen through start(), whose "type" extra picks the first page shown. onCreate
 * binds views, then attaches listeners, then builds the pages, so the first tab check and page
 * jump already go through the listeners. Each page selection posts an OrderListPos event, which
 * every registered order-list fragment answers by reloading its list.
 */
package com.sytenia.neighborhood.groupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseFragmentActivity;
import com.sytenia.neighborhood.common.StaticMethod;
import com.sytenia.neighborhood.groupon.bean.OrderListPos;
import com.sytenia.neighborhood.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyOrderListActivity extends BaseFragmentActivity implements View.OnClickListener{

    private View mBackBtn;
    private TextView mTitleTv;
    private RadioGroup mNavTab;
    private ViewPager mViewPager;
    private List<MyOrderListFragment> fragments;
    private FragmentPagerAdapter mFragmentPagerAdapter;
    private FragmentManager fragmentManager;
    private LoadingView mLoadingView;
    private MyOrderListFragment lastFragment;
    private int type;

    /**
     * The type is read back in initData as the starting page index; it is not range-checked here.
     */
    public static void start(Activity activity, int type){
        Intent intent=new Intent(activity, MyOrderListActivity.class);
        intent.putExtra("type",type);
        StaticMethod.startActivity(activity, intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_list);
        
        initView();
        setListeners();
        initData();

    }
    

    private void initData() {
        mTitleTv.setText(R.string.my_order_list_title);
        // A missing extra gives -1; ViewPager clamps a negative item to the first page, so the
        // first tab is shown.
        type=getIntent().getIntExtra("type",-1);
        fragments = new ArrayList<>();
        // Page i gets classid i, so tab index, page index and the state each fragment requests are
        // the same number, 0 to 4.
        for (int i = 0; i < 5; i++) {
            lastFragment=new MyOrderListFragment();
            Bundle data=new Bundle();
            data.putInt("classid",i);
            lastFragment.setArguments(data);
            fragments.add(lastFragment);
        }

        fragmentManager = getSupportFragmentManager();
        mFragmentPagerAdapter = new MyOrderFragmentPagerAdapter(fragmentManager, fragments);
        // The adapter must be set before any setCurrentItem call; with no adapter the jump in
        // setItemType would do nothing.
        mViewPager.setAdapter((MyOrderFragmentPagerAdapter) mFragmentPagerAdapter);
        ((RadioButton)mNavTab.getChildAt(0)).setChecked(true);

        setItemType(type);
    }

    private void initView() {
        mBackBtn = findViewById(R.id.rl_back);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mNavTab = (RadioGroup) findViewById(R.id.rg_nav_tab);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mLoadingView = (LoadingView) findViewById(R.id.loading);
    }

    private void setListeners() {
        mBackBtn.setOnClickListener(this);

        mNavTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) (group.findViewById(checkedId));
                if (null != radioButton){
                    // The checked button's position among the RadioGroup's children is used as the
                    // page index. The group must therefore hold one RadioButton per page, in page
                    // order, with no other child views before them.
                    int currentPage = group.indexOfChild(radioButton);
                    mViewPager.setCurrentItem(currentPage);
                }
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((RadioButton)mNavTab.getChildAt(position)).setChecked(true);
                // Checking the tab here fires the checked-change listener, which asks for the page
                // already shown, so tab and pager stay in step whichever one the user touches
                // first. The posted event then makes the fragments refetch.
                EventBus.getDefault().post(new OrderListPos());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void setItemType(int itemType){
        mViewPager.setCurrentItem(itemType);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
