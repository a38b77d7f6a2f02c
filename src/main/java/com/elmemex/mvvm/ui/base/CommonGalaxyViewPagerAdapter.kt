/*
 * Feeds ViewPager2 a fixed list of fragments for an activity: the page count equals the list size,
 * and each position returns that list's own instance.
 */
package com.elmemex.mvvm.ui.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class CommonGalaxyViewPagerAdapter(activity: FragmentActivity, val list: List<Fragment>) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        // Position must lie in 0 until list.size; the same instance is returned on every call.
        return list[position]
    }
}
