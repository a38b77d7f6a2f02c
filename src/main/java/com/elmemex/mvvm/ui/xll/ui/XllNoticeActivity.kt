/*
 * Switches one frame between the announcement fragment and the notice fragment. Each is fetched by
 * ARouter path and kept in pages after first use. showPage keeps the selected tab text, the
 * underlines and the shown fragment in step, and the have-read button acts on whichever tab is
 * shown. Unread counts arrive as EventBus events on the main thread and toggle each tab's dot.
 */
package com.elmemex.mvvm.ui.xll.ui

import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elmemex.mvvm.ui.ARouterPagePath
import com.elmemex.mvvm.ui.xll.bus.XllAnnouncementReadBus
import com.elmemex.mvvm.ui.xll.bus.XllNoticeReadBus
import com.elmemex.mvvm.ui.xll.model.XllNoticeModel
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityXllNoticeBinding
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Announcements (tab 1) and notices (tab 2) of the neighbourhood. Both tabs share [vm]; "have read"
 * marks every item of the shown tab as read. The dot of a tab shows while it has unread items.
 */
@Route(path = ARouterPagePath.XLL_ACTIVITY_NOTICE)
@AndroidEntryPoint
class XllNoticeActivity : Hilt_XllNoticeActivity(R.layout.activity_xll_notice) {
    override val vm: XllNoticeModel by viewModels()

    private lateinit var binding: ActivityXllNoticeBinding
    /**
     * Index 0 holds the announcement fragment and index 1 the notice fragment, each filled on
     * first display.
     */
    private val pages = arrayOfNulls<Fragment>(2)
    /**
     * Starts at -1, so the first showPage(0) in initView is not skipped by the same-page check.
     */
    private var page = -1

    override fun initView() {
        // Called before anything else in initView, ahead of the listeners and the first page, so
        // the unread-count subscribers below are set up first.
        initEventBus()
        super.initView()
        binding = getBinding()
        binding.tvTab1.setOnClickListener { showPage(0) }
        binding.tvTab2.setOnClickListener { showPage(1) }
        binding.tvHaveRead.setOnClickListener {
            // Decided from page when tapped: 0 marks announcements read, and any other value marks
            // notices read.
            if (page == 0) vm.readAllAnnouncement() else vm.readAllNotice()
        }
        showPage(0)
    }

    private fun showPage(index: Int) {
        if (index == page) return
        page = index
        // For example, the first tap on tab 2 builds the notice fragment and stores it in
        // pages[1]. Tapping tab 2 again returns early, and coming back to it after tab 1 reuses
        // that same instance.
        val fragment = pages[index] ?: (ARouter.getInstance()
            .build(if (index == 0) ARouterPagePath.XLL_FRG_ANNOUNCEMENT else ARouterPagePath.XLL_FRG_NOTICE)
            .navigation() as Fragment).also { pages[index] = it }
        // replace removes whichever fragment was in the frame; the cached instance stays in pages
        // for the next switch.
        supportFragmentManager.beginTransaction().replace(R.id.frameLayout, fragment).commit()
        binding.tvTab1.isSelected = index == 0
        binding.tvTab2.isSelected = index == 1
        // The underline uses INVISIBLE rather than GONE, so the hidden one keeps its space in the
        // layout.
        binding.viewTab1.visibility = if (index == 0) View.VISIBLE else View.INVISIBLE
        binding.viewTab2.visibility = if (index == 1) View.VISIBLE else View.INVISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnnouncementUnread(bus: XllAnnouncementReadBus) {
        // Shows the dot while the count is above 0; 0 or a negative count hides it with GONE.
        binding.tvTabPoint1.visibility = if (bus.count > 0) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoticeUnread(bus: XllNoticeReadBus) {
        binding.tvTabPoint2.visibility = if (bus.count > 0) View.VISIBLE else View.GONE
    }
}
