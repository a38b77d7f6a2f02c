/*
 * Feeds a ViewPager four guide pages, all inflated once up front from one layout and reused as
 * pages are added and removed. Each page gets its own image. The first three pages show one skip
 * button and the last page shows a different one. Either button opens the password login route,
 * finishes the host activity and marks the guide as seen in the app config.
 */
package com.elmemex.mvvm.ui.guide.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.NeighborApplication

class GuideViewPagerAdapter(
    val inflater: LayoutInflater,
    val activity: Activity
) : PagerAdapter() {
    private val views = mutableListOf<View>()

    /**
     * getCount follows the size of this list, so adding an inflation here adds a page; any
     * position past 2 uses guide4.
     */
    init {
        views.add(inflater.inflate(R.layout.view_guide, null))
        views.add(inflater.inflate(R.layout.view_guide, null))
        views.add(inflater.inflate(R.layout.view_guide, null))
        views.add(inflater.inflate(R.layout.view_guide, null))

    }

    override fun getCount() = views.size

    /**
     * instantiateItem returns the page view itself as its key, so comparing by identity matches a
     * page to its key.
     */
    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (container as ViewPager).removeView(views[position])
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        (container as ViewPager).addView(views[position], 0)
        val view = views[position]
        view.findViewById<View>(R.id.iv_guide).setBackgroundResource(
            when (position) {
                0 -> R.drawable.guide1
                1 -> R.drawable.guide2
                2 -> R.drawable.guide3
                else -> R.drawable.guide4
            }
        )
        val tvSkip1 = view.findViewById<TextView>(R.id.tv_skip_1)
        // With four views, position 3 hides this button; on the other pages it is shown with the
        // skip listener attached.
        tvSkip1.visibility = if (position == views.size - 1) View.GONE else {
            tvSkip1.setOnClickListener(onSkip)
            View.VISIBLE
        }
        val tvSkip2 = view.findViewById<TextView>(R.id.tv_skip_2)
        if(position == views.size -1){
            tvSkip2.setOnClickListener(onSkip)
            tvSkip2.visibility =  View.VISIBLE
        }else{
            tvSkip2.visibility =  View.GONE
        }
        return views[position]
    }

    /**
     * Declared below init but only used from instantiateItem, which runs after construction, so it
     * is set by then.
     */
    private val onSkip = View.OnClickListener {
        ARouter.getInstance().build("/user/pwdlogin").navigation()
        activity.finish()
        setGuided()
    }

    private fun setGuided(){
        NeighborApplication.getInstance().getAppConfig().putBoolean("isFirstIn",false)
    }
}
