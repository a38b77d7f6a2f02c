/*
 * Bottom navigation bar with a fixed set of tabs from one inflated layout: home, service,
 * community and myself, reported as indexes 0, 1, 3 and 4. It also has an open-door item that can
 * be shown or hidden and a single badge. The widget is its own click listener: onClick maps the
 * clicked view id to an index, checks that tab with setTabsDisplay and then notifies the
 * OnTabSelectedListener. setTabsDisplay leaves one of the four CheckedTextViews checked and orange
 * and the rest grey, for those four indexes only.
 */
package com.sytenia.neighborhood.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.bind.BindHouseActivity;
import com.sytenia.neighborhood.dialog.CustomAlertDialog;

/**
 * 底部导航菜单类
 */
public class MyTabWidget2 extends LinearLayout implements View.OnClickListener{
    /**
     * 导航栏上面角标提示
     */
    private TextView mIndicateTv;

    /**
     * The four tabs in index order 0, 1, 3 and 4; index 2 has no tab here.
     */
    private CheckedTextView mHomeTv;
    private CheckedTextView mServiceTv;
    private CheckedTextView mCommunityTv;
    private CheckedTextView mMyselfTv;

    private TextView mOpenTv;

    private OnTabSelectedListener mTabListener;

    public MyTabWidget2(Context context) {
        super(context);
        init(context);
    }

    public MyTabWidget2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 初始化
    public MyTabWidget2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(final Context context) {
        // 设置水平排列
        this.setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true, the layout's views are added to this widget and inflate returns
        // this widget, so the lookups below search its children.
        View view = layoutInflater.inflate(R.layout.my_tab_widget_layout,MyTabWidget2.this, true);
        mHomeTv = (CheckedTextView)view.findViewById(R.id.tab_home);
        mServiceTv = (CheckedTextView)view.findViewById(R.id.tab_service);
        // mCommunityTv is used only for its checked state and color; the community tab's clicks
        // come from the tab_community view registered below.
        mCommunityTv = (CheckedTextView)view.findViewById(R.id.tv_community);
        mMyselfTv = (CheckedTextView)view.findViewById(R.id.tab_tab_myself);
        mOpenTv = (TextView)view.findViewById(R.id.tab_open_room);
        mIndicateTv = (TextView) view.findViewById(R.id.indicate_tv);
        // init sets no checked state itself; the first selection comes from the layout or from a
        // setTabsDisplay call.
        mHomeTv.setOnClickListener(this);
        mServiceTv.setOnClickListener(this);
        mMyselfTv.setOnClickListener(this);
        view.findViewById(R.id.tab_community).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case updates the checked state before notifying, so the listener sees the new tab
        // already marked.
        switch (v.getId()) {
            case R.id.tab_home:
                // 设置选中底部菜单的方法
                setTabsDisplay(0);
                if (mTabListener != null) {
                    mTabListener.onTabSelected(0);
                }
                break;

            case R.id.tab_service:
                // 设置选中底部菜单的方法
                setTabsDisplay(1);
                if (mTabListener != null) {
                    mTabListener.onTabSelected(1);
                }
                break;
            // The community case matches the tab_community view, not the tv_community text, and
            // reports index 3.
            case R.id.tab_community:
                // 设置选中底部菜单的方法
                setTabsDisplay(3);
                if (mTabListener != null) {
                    mTabListener.onTabSelected(3);
                }
                break;
            case R.id.tab_tab_myself:
                // 设置选中底部菜单的方法
                setTabsDisplay(4);
                if (mTabListener != null) {
                    mTabListener.onTabSelected(4);
                }
                break;
        }
    }

    /**
     * GONE removes the item from layout, so it takes no space while hidden.
     */
    public void hideOpenDoorTab(){
        mOpenTv.setVisibility(View.GONE);
    }
    public void showOpenDoorTab(){
        mOpenTv.setVisibility(View.VISIBLE);
    }

    /**
     * The badge is the single indicate_tv view whatever index is passed. Counts over 99 show 99+
     * at 8 sp (120 gives 99+); otherwise the number shows at 12 sp (5 gives 5).
     */
    public void setIndicateDisplay(Context context, int index, boolean isShow, int indicateCount){
        mIndicateTv.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if(indicateCount > 99){
            mIndicateTv.setTextSize(8);
            mIndicateTv.setText("99+");
        }else{
            mIndicateTv.setTextSize(12);
            mIndicateTv.setText(String.valueOf(indicateCount));
        }

    }


    // 入口参数：idx:点击了哪个布局
    public void setTabsDisplay(int idx) {
        // Only 0, 1, 3 and 4 change anything; 2 or any other value leaves checked states and
        // colors as they were. Selected text is rgb(235, 85, 50) and the rest rgb(188, 188, 188),
        // as in MyTabWidget.
        switch (idx){
            case 0:
                mHomeTv.setChecked(true);
                mServiceTv.setChecked(false);
                mCommunityTv.setChecked(false);
                mMyselfTv.setChecked(false);
                // 赋值选中后的颜色
                mHomeTv.setTextColor(Color.rgb(235, 85, 50));
                mServiceTv.setTextColor(Color.rgb(188, 188, 188));
                mCommunityTv.setTextColor(Color.rgb(188, 188, 188));
                mMyselfTv.setTextColor(Color.rgb(188, 188, 188));
                break;
            case 1:
                mHomeTv.setChecked(false);
                mServiceTv.setChecked(true);
                mCommunityTv.setChecked(false);
                mMyselfTv.setChecked(false);
                // 赋值选中后的颜色
                mServiceTv.setTextColor(Color.rgb(235, 85, 50));
                mHomeTv.setTextColor(Color.rgb(188, 188, 188));
                mCommunityTv.setTextColor(Color.rgb(188, 188, 188));
                mMyselfTv.setTextColor(Color.rgb(188, 188, 188));
                break;
            case 3:
                mHomeTv.setChecked(false);
                mServiceTv.setChecked(false);
                mCommunityTv.setChecked(true);
                mMyselfTv.setChecked(false);
                // 赋值选中后的颜色
                mCommunityTv.setTextColor(Color.rgb(235, 85, 50));
                mServiceTv.setTextColor(Color.rgb(188, 188, 188));
                mHomeTv.setTextColor(Color.rgb(188, 188, 188));
                mMyselfTv.setTextColor(Color.rgb(188, 188, 188));
                break;
            case 4:
                mHomeTv.setChecked(false);
                mServiceTv.setChecked(false);
                mCommunityTv.setChecked(false);
                mMyselfTv.setChecked(true);
                // 赋值选中后的颜色
                mMyselfTv.setTextColor(Color.rgb(235, 85, 50));
                mServiceTv.setTextColor(Color.rgb(188, 188, 188));
                mCommunityTv.setTextColor(Color.rgb(188, 188, 188));
                mHomeTv.setTextColor(Color.rgb(188, 188, 188));
                break;
        }
    }

    /**
     * There is one listener: a later call replaces it, and null stops notifications.
     */
    public void setOnTabSelectedListener(OnTabSelectedListener mTabListener) {
        this.mTabListener = mTabListener;
    }

    public interface OnTabSelectedListener {
        /**
         * 传递一个当前属于选中的项目参数
         */
        public void onTabSelected(int index);
    }


    /**
     * In the bind-community prompt, the apply button opens BindHouseActivity with "MainActivity"
     * and then dismisses, and the cancel button only dismisses. The dialog is cancelable.
     */
    private void showBindTip(){
        final CustomAlertDialog dialog = new CustomAlertDialog(getContext());
        dialog.setMessage(R.string.bind_community_tip);
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        View.OnClickListener applyListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindHouseActivity.goToBindHouseActivity(getContext(), "MainActivity");
                dialog.dismiss();
            }
        };
        dialog.setPositiveButton(getContext()
                        .getString(R.string.apply_bind_community_tip),
                applyListener);
        dialog.setNegativeButton(getContext()
                        .getString(R.string.dont_bind_community_tip),
                cancelListener);
        dialog.setCancelable(true);
        dialog.show();
    }
}
