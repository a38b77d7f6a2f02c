/*
 * Supplies ViewPager2 with a fixed number of pages. Each page is a fragment built through ARouter
 * at the route "/activity/myactivtyfrg", with its page index passed as the "position" argument.
 */
package com.elmemex.mvvm.ui.myactivity.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter

class MyActivityAdapter constructor(val fragmentActivity: FragmentActivity,
                                    private val size: Int) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return size
    }

    override fun createFragment(position: Int): Fragment {
        val build =
                ARouter.getInstance().build("/activity/myactivtyfrg")
        // MyActivityFrg reads this argument back into its position field when it is injected.
        return build.withInt("position", position).navigation() as Fragment
    }
}
