/*
 * Shows the user's activities on two pages, created (MY_ADD) and joined (MY_JOIN), in a ViewPager
 * fed by PropertyMyActivitiesFragmentPagerAdapter, with two radio buttons acting as tabs. Tapping
 * a button moves the pager, and swiping the pager checks the button at the new page's index
 * through radioButtons. initData fills that array before the adapter is set, and the screen opens
 * on the page held in flag.
 */
package com.sytenia.neighborhood.myservice.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseFragmentActivity;
import com.sytenia.neighborhood.myservice.adapter.PropertyMyActivitiesFragmentPagerAdapter;

/**
 * 我的活动
 */

public class MyActivitiesActivity extends BaseFragmentActivity implements View.OnClickListener{

    private TextView title;
    private ImageView back;
    private RadioGroup radiogroup;
    private RadioButton my_create_activities;
    private RadioButton my_apply_activities;
    private ViewPager pager;
    public FragmentTransaction fragmentTransaction;
    public FragmentManager fragmentManager;

    /**
     * onPageSelected indexes this array by page position, so the adapter must offer no more than
     * two pages, and MY_ADD and MY_JOIN must match the adapter's page order.
     */
    private RadioButton[] radioButtons = new RadioButton[2];
    private static final int MY_ADD = 0;
    private static final int MY_JOIN = 1;

    /**
     * The starting page stays MY_ADD, so the screen opens on the created-activities page.
     */
    private int flag = MY_ADD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_activities);
        initView();
        // initData needs this manager for the pager adapter, so it must be set before initData
        // runs.
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        setListener();
        initData();
    }

    private void initView(){
        title = (TextView) findViewById(R.id.tv_all_action_bar_title);
        back = (ImageView) findViewById(R.id.iv_all_action_bar_back);
        pager = (ViewPager) findViewById(R.id.pager);
        radiogroup = (RadioGroup) findViewById(R.id.radiogroup);
        my_create_activities = (RadioButton) findViewById(R.id.my_create_activities);
        my_apply_activities = (RadioButton) findViewById(R.id.my_apply_activities);
    }

    private void setListener(){
        back.setOnClickListener(this);
        my_create_activities.setOnClickListener(this);
        my_apply_activities.setOnClickListener(this);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageSelected(int position) {
                pager.setCurrentItem(position);
                // Keeps the radio group in step after a swipe; a position outside 0..1 would throw
                // here.
                radioButtons[position].setChecked(true);
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initData(){
        back.setVisibility(View.VISIBLE);
        title.setText(R.string.my_activities_title);
        radioButtons[MY_ADD] = my_create_activities;
        radioButtons[MY_JOIN] = my_apply_activities;

        PropertyMyActivitiesFragmentPagerAdapter adapter = new PropertyMyActivitiesFragmentPagerAdapter(fragmentManager);
        pager.setAdapter(adapter);
        pager.setCurrentItem(flag);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_all_action_bar_back:
                finish();
                break;
            case R.id.my_create_activities:
                // Changing the page fires onPageSelected, which checks the matching button, so
                // button and page stay aligned whichever one the user touches.
                pager.setCurrentItem(MY_ADD);
                break;
            case R.id.my_apply_activities:
                pager.setCurrentItem(MY_JOIN);
                break;
            default:
                break;
        }
    }
}
