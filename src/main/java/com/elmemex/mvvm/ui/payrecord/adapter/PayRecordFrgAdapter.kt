/*
 * Builds one fragment per array entry for a ViewPager2, each resolved through ARouter; only the
 * array's length is read, never its strings.
 */
package com.elmemex.mvvm.ui.payrecord.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter

class PayRecordFrgAdapter(activity: FragmentActivity,array:Array<String>): FragmentStateAdapter(activity){

    val activity = activity
    private val array = array

    override fun getItemCount(): Int {
        return array?.size?: 0
    }

    override fun createFragment(position: Int): Fragment {
        // Position 0 gets the car route and every other position the property route; isReserve is
        // true only at position 2.
        return ARouter.getInstance().build(if(position==0)"/payrecord/car" else "/payrecord/property")
            .withBoolean("isReserve",position==2).navigation() as Fragment
    }

}
