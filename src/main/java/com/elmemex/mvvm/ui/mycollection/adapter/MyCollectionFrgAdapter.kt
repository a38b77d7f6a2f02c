/*
 * Feeds a ViewPager2 one fragment page per array string, so the page count equals the array size.
 */
package com.elmemex.mvvm.ui.mycollection.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter

class MyCollectionFrgAdapter(val activity: FragmentActivity,private val array: Array<String>) : FragmentStateAdapter(activity)  {
    override fun getItemCount(): Int {
        return array.size
    }

    override fun createFragment(position: Int): Fragment {
       // Builds each page through the ARouter route, passing that position's string as pageName.
       return ARouter.getInstance().build("/mycollection/fragment").withString("pageName",array[position]).navigation() as Fragment
    }

}
