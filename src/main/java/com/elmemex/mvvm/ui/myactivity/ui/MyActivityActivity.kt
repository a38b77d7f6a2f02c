/*
 * Hosts a tabbed screen in which a TabLayout is bound to a ViewPager2. The pager has one page per
 * title resource. Each page is a MyActivityFrg made by MyActivityAdapter, and the mediator labels
 * tab i with MY_ACTIVITY_TITLE[i].
 */
package com.elmemex.mvvm.ui.myactivity.ui

import android.os.Build
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.base.BaseFragmentActivity
import com.elmemex.mvvm.ui.myactivity.adapter.MyActivityAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class MyActivityActivity : BaseFragmentActivity() {
    private lateinit var tab: TabLayout
    private lateinit var vp2: ViewPager2
    /**
     * Array order sets tab order, and each index becomes the position of that tab's fragment.
     */
    private val MY_ACTIVITY_TITLE = arrayOf(
            R.string.my_activity_title_create,
            R.string.my_activity_title_partake
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_activity)
        initView()
    }

    fun initView() {
        tab = findViewById(R.id.tab)
        vp2 = findViewById(R.id.vp2)
        val myActivityAdapter = MyActivityAdapter(this, MY_ACTIVITY_TITLE.size)
        vp2.adapter = myActivityAdapter
        // With swiping off, pages change only when a tab is tapped.
        vp2.isUserInputEnabled = false
        // The two flags ask the mediator to follow adapter changes and to jump to a page without
        // smooth scrolling.
        TabLayoutMediator(tab, vp2, true, false) { tab: TabLayout.Tab, position: Int ->
            tab.text = mContext!!.getText(MY_ACTIVITY_TITLE[position])
            // Long-press and tooltip are removed so holding a tab shows no popup. tooltipText only
            // exists from API 26.
            tab.view.isLongClickable = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tab.view.tooltipText = null
            }
        }.attach()
    }

}
