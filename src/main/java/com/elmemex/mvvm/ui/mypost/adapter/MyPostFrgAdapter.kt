/*
 * Supplies the ViewPager2 pages, one per string in the given array. Each page is a fragment looked
 * up through ARouter at "/mypost/fragment", with that string passed as "pageName".
 */
package com.elmemex.mvvm.ui.mypost.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alibaba.android.arouter.launcher.ARouter

class MyPostFrgAdapter(val activity:FragmentActivity, private val array:Array<String>) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = array.size

    override fun createFragment(position: Int): Fragment {
        // The cast throws if the route does not yield a Fragment.
        val fragment = ARouter.getInstance()
            .build("/mypost/fragment")
            .withString("pageName", array[position])
            .navigation() as Fragment
        return fragment
    }


}
