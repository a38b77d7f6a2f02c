/*
 * Shows two tabs, labelled from tabsText, over a ViewPager2 whose pages are AuditStatusFragment
 * instances that are told their index. TabLayoutMediator ties the tab strip to the pager and calls
 * initTab for each tab. Swiping is disabled, so pages change only through tab selection. The back
 * icon closes the activity through the mvvmhabit AppManager.
 */
package com.sytenia.neighborhood.bind;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.base.BaseFragmentActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import me.goldze.mvvmhabit.base.AppManager;

/**
 * 审核状态
 */
public class AuditStatusActivity extends BaseFragmentActivity {

    private ImageView back;
    private TextView title;
    private TabLayout tab;
    private ViewPager2 page;
    /**
     * The array order gives the tab labels by position; its length must match the adapter's item
     * count of 2.
     */
    private final int[] tabsText = {R.string.auditing, R.string.audited};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_status);

        initView();

        initData();
    }

    private void initView() {
        back = findViewById(R.id.iv_all_action_bar_back);
        title = findViewById(R.id.tv_all_action_bar_title);
        page = findViewById(R.id.pager);
        tab = findViewById(R.id.tab_audit_status);

        // 标题栏
        title.setText(R.string.myself_info_house_process);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> AppManager.getAppManager().finishActivity(this));
    }

    private void initData() {
        AuditFragmentPagerAdapter mPageAdapter = new AuditFragmentPagerAdapter(this);
        page.setAdapter(mPageAdapter);
        page.setUserInputEnabled(false);
        // With autoRefresh true the tabs are rebuilt when the adapter's data changes; with
        // smoothScroll false a tab click jumps to its page without animation.
        new TabLayoutMediator(tab, page, true, false, this::initTab).attach();
    }

    private void initTab(TabLayout.Tab tab, int position) {
        tab.setText(mContext.getString(tabsText[position]));
        // Long press is turned off and, on API 26 and up, the tooltip is cleared, so holding a tab
        // shows no tooltip.
        tab.view.setLongClickable(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tab.view.setTooltipText(null);
        }
    }

    static final class AuditFragmentPagerAdapter extends FragmentStateAdapter {

        /**
         * Caches one fragment per position, so a later createFragment call for the same position
         * returns the same instance.
         */
        private final AuditStatusFragment[] auditStatusFragments = new AuditStatusFragment[2];

        public AuditFragmentPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int position) {
            if (auditStatusFragments[position] == null) {
                auditStatusFragments[position] = new AuditStatusFragment();
                // The index tells each fragment which of the two tabs it belongs to.
                auditStatusFragments[position].setCurIndex(position);
            }
            return auditStatusFragments[position];
        }

        @Override
        public int getItemCount() {
            return auditStatusFragments.length;
        }
    }
}
