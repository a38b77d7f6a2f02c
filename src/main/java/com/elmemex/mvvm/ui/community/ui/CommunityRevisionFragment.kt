/*
 * Builds a scrollable tab row over a ViewPager2 in code, with one page per title id, and picks the
 * opening page from the arguments or from a sticky ChangeCommPageBus. The pager is kept in a field
 * so the event handler can move it. The handler stays registered from onStart to onDestroyView.
 */
package com.elmemex.mvvm.ui.community.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.elmemex.mvvm.ui.community.adapter.CommRevisionListAdapter
import com.elmemex.mvvm.ui.main.eventbus.ChangeCommPageBus
import com.galvivik.xinghe.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Community tab (route /xll/frg/main): one page per title, made by CommRevisionListAdapter.
 * Arguments: "tabArray", the title string ids in page order (all pages when absent), and
 * "showWhichPage", the page to open, counted from 1. A sticky ChangeCommPageBus also picks the page.
 */
class CommunityRevisionFragment : Fragment() {

    private lateinit var viewPager: ViewPager2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Elvis binds looser than plus, so absent or empty arguments give TYPES plus the news
        // title: six pages, with news last. There is never an empty list, which the coerceIn below
        // needs.
        val tabs = arguments?.getIntArray("tabArray")?.takeIf { it.isNotEmpty() } ?: TYPES + R.string.xll_news
        val tabLayout = TabLayout(context).apply { tabMode = TabLayout.MODE_SCROLLABLE }
        viewPager = ViewPager2(context).apply {
            adapter = CommRevisionListAdapter(this@CommunityRevisionFragment, tabs, TYPES)
            // Height 0 with weight 1 gives the pager all the height left under the tab row.
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
        }
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.text = getString(tabs[position]) }.attach()
        val page = arguments?.getInt("showWhichPage", 1) ?: 1
        // showWhichPage counts from 1 and is clamped: 0 gives page 0, and 9 with six tabs gives
        // page 5. Passing false jumps without animation.
        viewPager.setCurrentItem((page - 1).coerceIn(0, tabs.size - 1), false)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(viewPager)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart repeats after each stop, but unregistering waits for onDestroyView, and EventBus
        // rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onChangePage(bus: ChangeCommPageBus) {
        // Removed so the same event does not reselect the page on a later register.
        EventBus.getDefault().removeStickyEvent(bus)
        val count = viewPager.adapter?.itemCount ?: 0
        // This page counts from 0, unlike the argument. A page out of range, such as 6 with six
        // pages, is ignored.
        if (bus.page in 0 until count) viewPager.currentItem = bus.page
    }

    companion object {
        /** The page titles CommRevisionListAdapter tells apart; any other title opens the news page. */
        private val TYPES = intArrayOf(
            R.string.community_forum, R.string.community_market, R.string.xll_activity,
            R.string.xll_group, R.string.xll_sharing_space
        )
    }
}
