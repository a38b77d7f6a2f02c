/*
 * Drives a ViewPager2 hosted in a Fragment, with a page count fixed at construction. Each page is
 * created through the ARouter route /goodhouse/childfragment, which receives its index as the int
 * extra "position".
 */
package com.elmemex.mvvm.ui.goodhouse.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter

class GoodHouseChildAdapter(val fragment: Fragment, private val pageCount: Int) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return pageCount
    }

    override fun createFragment(position: Int): Fragment {
        var fragment = ARouter.getInstance()
            .build("/goodhouse/childfragment")
            .withInt("position", position)
            .navigation()
        return fragment as Fragment
    }
}
