/*
 * Supplies the pages of a ViewPager2 tab strip, one Fragment per entry in textArray.
 * createFragment resolves the tab's title string and compares it with the strings behind the first
 * five textTypeArray entries, then builds the matching Fragment through an ARouter route. Matching
 * is by resolved text, not by resource ID. The first two routes are the same forum page, told
 * apart by a "type" extra of 5 or 3.
 */
package com.elmemex.mvvm.ui.community.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 按页签标题创建对应页面 Fragment 的 Adapter
 */
class CommRevisionListAdapter(
    val fragment: Fragment, private val textArray: IntArray,
    private val textTypeArray: IntArray
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        val title: String = fragment.getString(textArray[position])
        // Branches are checked top to bottom and the first equal string wins, so a title matching
        // none of them has read all five textTypeArray entries.
        return when (title) {
            fragment.getString(textTypeArray[0]) -> {
                ARouter.getInstance()
                    .build("/community/forumfragment")
                    .withInt("type", 5)
                    .navigation() as Fragment
            }

            fragment.getString(textTypeArray[1]) -> {
                ARouter.getInstance()
                    .build("/community/forumfragment")
                    .withInt("type", 3)
                    .navigation() as Fragment
            }

            fragment.getString(textTypeArray[2]) -> {
                ARouter.getInstance().build("/xll/frg/activitylist").withInt("position", 88)
                    .navigation() as Fragment
            }

            fragment.getString(textTypeArray[3])-> {
                ARouter.getInstance().build("/xll/frg/group").navigation() as Fragment
            }

            fragment.getString(textTypeArray[4])-> {
                ARouter.getInstance().build("/xll/frg/sharingspace").navigation() as Fragment
            }

            else -> {
                // Any title equal to none of the five strings opens the news page.
                return ARouter.getInstance().build("/xll/frg/news").navigation() as Fragment
            }
        }
    }

    override fun getItemCount(): Int = textArray.size
}
