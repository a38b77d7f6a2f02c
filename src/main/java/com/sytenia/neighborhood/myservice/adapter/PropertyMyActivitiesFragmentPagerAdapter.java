/*
 * Supplies two ActivitiesListFragment pages to a view pager. Each page is created on first request
 * with its page index, and the cached instance is returned after that.
 */
package com.sytenia.neighborhood.myservice.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sytenia.neighborhood.myservice.activitys.ActivitiesListFragment;

public class PropertyMyActivitiesFragmentPagerAdapter  extends FragmentPagerAdapter{

	private ActivitiesListFragment[] mActivitiesListFragment;
	
	public PropertyMyActivitiesFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
		// The two slots fix the page count at two; each slot stays null until getItem fills it.
		mActivitiesListFragment = new ActivitiesListFragment[] { null , null };
	}

	@Override
	public Fragment getItem(int position) {
		if (mActivitiesListFragment[position] == null) {
			mActivitiesListFragment[position] = new ActivitiesListFragment(position);					
		}
		return mActivitiesListFragment[position];
	}
	
	@Override
	public int getCount() {
		return mActivitiesListFragment.length;
	}
}
