/*
 * Shows a screen with a title bar and two tabs, each bound to a page of a ViewPager2 supplied by
 * AboutMeFrgAdapter. onCreate inflates the layout and fills route extras into positionName through
 * ARouter. It then finds the views, sets the title and wires the listeners. Injection has to come
 * before setListener, because the adapter receives positionName when it is built. Selecting the
 * second tab posts a ClearUnreadMessageEvent on the default EventBus.
 */
package com.elmemex.mvvm.ui.aboutme.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.base.BaseFragmentActivity
import com.sytenia.neighborhood.model.home.ClearUnreadMessageEvent
import com.elmemex.mvvm.ui.aboutme.adapter.AboutMeFrgAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import org.greenrobot.eventbus.EventBus

class MyAboutActivity : BaseFragmentActivity(), View.OnClickListener {

    @JvmField
    var positionName: String = ""

    private lateinit var iv_back: ImageView
    private lateinit var tv_title: TextView
    private lateinit var tabLayout: TabLayout
    private lateinit var vp2: ViewPager2

    private var mFragmentPagerAdapter: AboutMeFrgAdapter ?= null

    /**
     * String ids of the tab titles. The array size sets the adapter's page count, and index 1 is
     * the tab that clears unread messages.
     */
    private val tabText = arrayOf(R.string.myreply_title, R.string.replymy_title)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mypost)
        ARouter.getInstance().inject(this) // ARouter inject
        iniView()
        initData()
        setListener()
    }

    private fun iniView(){
        findViewById<View>(R.id.v_bottom_line).visibility = View.GONE
        iv_back = findViewById(R.id.iv_all_action_bar_back)
        tv_title = findViewById(R.id.tv_all_action_bar_title)
        tabLayout = findViewById(R.id.tab)
        vp2 = findViewById(R.id.vp2)
    }

    private fun initData() {
        iv_back.visibility = View.VISIBLE
        tv_title.setText(R.string.myabout_title)
    }

    private fun setListener(){
        iv_back.setOnClickListener(this)
        mFragmentPagerAdapter = AboutMeFrgAdapter(this,tabText.size, positionName)
        vp2.adapter = mFragmentPagerAdapter
        // Swiping is turned off, so pages change only by tapping a tab.
        vp2.isUserInputEnabled = false
        tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab is matched by its shown title rather than its position. For example,
                // tapping the tab whose text equals getString(tabText[1]) posts the event.
                if (tab?.text == mContext.getString(tabText[1])) {
                    EventBus.getDefault().post(ClearUnreadMessageEvent())
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // autoRefresh is true and smoothScroll is false, so tab taps jump straight to the page.
        // Each tab's text comes from tabText at the same position.
        TabLayoutMediator(tabLayout, vp2, true, false) { tab, position ->
            tab.text = mContext.getString(tabText[position])
            tab.view.isLongClickable = false
            // tooltipText exists only from API 26. Clearing it, along with disabling long click,
            // stops a popup from showing on long press.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tab.view.tooltipText = null
            }
        }.attach()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_all_action_bar_back -> {
                onBackPressed()
            }
        }
    }

}
