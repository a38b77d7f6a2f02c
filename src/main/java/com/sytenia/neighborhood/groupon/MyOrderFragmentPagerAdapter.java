/*
 * Supplies pages for a pager from a fixed list of order-list fragments, one page per list element.
 */
package com.sytenia.neighborhood.groupon;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyOrderFragmentPagerAdapter extends FragmentPagerAdapter {
	private List<MyOrderListFragment> fragments;
	public MyOrderFragmentPagerAdapter(FragmentManager fm,
		List<MyOrderListFragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}
	@Override
	public Fragment getItem(int position) {
		// A position past the end of the list returns null instead of throwing.
		if(fragments != null && fragments.size()>position){
			return fragments.get(position);
		}else{
			return null;
		}
	}
	@Override
	public int getCount() {
		return fragments.size();
	}
}
