/*
 * Backs a ViewPager2 owned by a FragmentActivity with pageCount pages, each built through the
 * ARouter route /goodhouse/peripheryfragment with its index passed as the int extra "position".
 */
package com.elmemex.mvvm.ui.goodhouse.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter

class HousePeripheryFrgAdapter(val activity: FragmentActivity, private val pageCount: Int) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return pageCount
    }

    override fun createFragment(position: Int): Fragment {
        var fragment = ARouter.getInstance()
            .build("/goodhouse/peripheryfragment")
            .withInt("position", position)
            .navigation()
        // The route must resolve to a Fragment, because navigation() returns an untyped object
        // that is cast here.
        return fragment as Fragment
    }
}
