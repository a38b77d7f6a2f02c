/*
 * Pager adapter that serves a fixed array of fragments as pages and labels them with two fixed tab
 * titles.
 */
package com.sytenia.neighborhood.home.praise;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class PropertyPraiseFragmentAdapter extends FragmentPagerAdapter {

    private Fragment[] fragments;
    private String[] titles = new String[]{"明星员工","全部员工"};

    PropertyPraiseFragmentAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        // A null array gives zero pages.
        return fragments == null ? 0 : fragments.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles has only two entries, so any position above 1 throws here, even if more fragments
        // are supplied.
        return titles[position];
    }
}
