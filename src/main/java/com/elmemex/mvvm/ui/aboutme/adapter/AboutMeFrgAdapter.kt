/*
 * Feeds a ViewPager2 a fixed number of pages, each one a new fragment built from a route, so the
 * pages share positionName but differ by index.
 */
package com.elmemex.mvvm.ui.aboutme.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Creates one routed AboutMeFragment per page.
 */
class AboutMeFrgAdapter(
    fragmentActivity: FragmentActivity,
    private val size: Int,
    private val positionName: String
):FragmentStateAdapter(fragmentActivity){
    override fun getItemCount(): Int = size

    override fun createFragment(position: Int): Fragment {
        // The keys "position" and "positionName" must match the ones the routed fragment's
        // injector reads back.
        return ARouter.getInstance().build("/community/aboutme")
            .withInt("position", position)
            .withString("positionName", positionName)
            .navigation() as Fragment
    }
}
