package com.sytenia.neighborhood.community.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the post screen (0 forum, 1 market) with their tab titles. Every page gets the topic
 * it was opened with as the arguments "topicTitle" and "topicId".
 */
public class PostFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public PostFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles, String topicTitle, int topicId) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        for (Fragment fragment : fragments) {
            Bundle args = new Bundle();
            args.putString("topicTitle", topicTitle);
            args.putInt("topicId", topicId);
            fragment.setArguments(args);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
