/*
 * Supplies one page per community to a ViewPager2. Each page is a fragment fetched from ARouter at
 * "/openDoor/fragment" and given its position and the community's cmtyid as orgId. getTitle
 * returns the matching cmtyname, or "" when the position is out of range.
 */
package com.elmemex.mvvm.ui.door

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.sytenia.neighborhood.model.usercommunity.MyCommunityInfo

/**
 * 描述：开门frg view paper adapter
 */
class OpenDoorFrgAdapter(
    private val myCommunityInfoList: List<MyCommunityInfo>,
    fragmentActivity: FragmentActivity
) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return if (myCommunityInfoList.isNotEmpty()) myCommunityInfoList.size else 0
    }

    override fun createFragment(position: Int): Fragment {
        // The navigation result is cast to Fragment, so the route must resolve to one.
        return ARouter.getInstance()
            .build("/openDoor/fragment")
            .withInt("position", position)
            .withString("orgId", myCommunityInfoList[position].cmtyid)
            .navigation() as Fragment
    }

    fun getTitle(position: Int): String {
        return if (myCommunityInfoList.isNotEmpty() && position < myCommunityInfoList.size) myCommunityInfoList[position].cmtyname else ""
    }
}
