/*
 * Feeds a ViewPager2 one fragment per XllNewsHonourPageBean, each built through ARouter's
 * newshonour route with its bean passed as the "content" parcelable.
 */
package com.elmemex.mvvm.ui.xll.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.elmemex.mvvm.ui.xll.bean.XllNewsHonourPageBean

class XllNewsHonourAdapter(
    val activity: FragmentActivity,
    private val beanList: List<XllNewsHonourPageBean>?
) : FragmentStateAdapter(activity) {

    private val frgMap = HashMap<Int, Fragment>()
    override fun getItemCount(): Int {
        // A null list gives zero pages.
        return beanList?.size ?: 0
    }

    /**
     * A fragment already in frgMap for this position is returned; otherwise a new one comes from
     * ARouter.
     */
    override fun createFragment(position: Int): Fragment =
        frgMap[position] ?: (ARouter.getInstance().build("/xll/frg/newshonour")
            .withParcelable("content", beanList!![position])
            .navigation() as Fragment)


}
