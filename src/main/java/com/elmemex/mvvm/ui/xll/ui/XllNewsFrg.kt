/*
 * A news screen with three sections (an honour pager, a video list and a paged topic list), each
 * filled by a LiveData observer on the view model. initView must run before initData, because the
 * observers write to the binding and the adapters that initView sets up. A pull-to-refresh or a
 * city-change event reloads all three sections, while load-more asks only for the next topic page.
 * A create-success event only sets a flag, and the next onStart turns that flag into one refresh.
 */
package com.elmemex.mvvm.ui.xll.ui

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.BindingAdapter
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.FrgXllNewsBinding
import com.sytenia.neighborhood.utils.DensityUtil
import com.elmemex.mvvm.ui.main.eventbus.ChangeCityEventBus
import com.elmemex.mvvm.ui.xll.adapter.getXllNewsTopicAdapter
import com.elmemex.mvvm.ui.xll.adapter.getXllNewsVideoAdapter
import com.elmemex.mvvm.ui.xll.adapter.XllNewsHonourAdapter
import com.elmemex.mvvm.ui.xll.bus.RefreshUnReadBus
import com.elmemex.mvvm.ui.xll.bus.XllCreateNewsSuccessBus
import com.elmemex.mvvm.ui.xll.model.XllNewsModel
import com.elmemex.mvvm.ui.xll.weight.XllNewsVideoDecoration
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 新闻
 */
@AndroidEntryPoint
class XllNewsFrg : Hilt_XllNewsFrg(R.layout.frg_xll_news) {
    @get:JvmName("vmByViewModels") private val vm: XllNewsModel by viewModels()

    override fun getVm(): XllNewsModel {
        return vm
    }


    private lateinit var binding: FrgXllNewsBinding

    private lateinit var videoBindingAdapter: BindingAdapter
    private lateinit var topicBindingAdapter: BindingAdapter

    override fun initView() {
        initEventBus()
        super.initView()
        // The lateinit binding must be set here before any observer from initData fires.
        binding = getBinding() as FrgXllNewsBinding
        binding.apply {
            parentRefresh.onRefresh { refreshData() }
            parentRefresh.onLoadMore { getNewsTopicListLoadMore() }

            tvVideoTitle.setOnClickListener {
                ARouter.getInstance().build("/xll/activity/newsvideo").navigation()
            }

            ryVideo.addItemDecoration(XllNewsVideoDecoration(DensityUtil.dip2px(context,16f)))
            // The host context must be an Activity, or this cast throws.
            videoBindingAdapter = ryVideo.getXllNewsVideoAdapter(mContext as Activity)

            topicBindingAdapter = ry.getXllNewsTopicAdapter(mContext as Activity)
        }
    }

    override fun initData() {
        super.initData()
        // A new honour adapter is built on each non-empty emission, and a null or empty list hides
        // the whole block.
        vm.honourPageData.observe(this) {
            binding.parentRefresh.showContent()
            binding.llHonour.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!it.isNullOrEmpty()) {
                val adapter = XllNewsHonourAdapter(mContext as FragmentActivity, it!!)
                binding.vpHonour.adapter = adapter
            }
        }
        vm.videoData.observe(this) {
            binding.parentRefresh.showContent()
            binding.llVideo.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!it.isNullOrEmpty()) {
                // On an empty list, the old video models stay in the adapter and only the block is
                // hidden.
                videoBindingAdapter.models = it
            }
        }
        vm.newsData.observe(this) {
            binding.parentRefresh.showContent()
            binding.llNews.visibility =
                if (it.data.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Load-more is allowed only while the latest page reports more data.
            binding.parentRefresh.setEnableLoadMore(it.more)
            // Data is assigned even when it is empty, unlike the video list.
            topicBindingAdapter.models = it.data
        }
        // The loading state lasts until the first emission from any of the three observers calls
        // showContent.
        binding.parentRefresh.showLoading()
    }

    override fun onStart() {
        // The flag is cleared before refreshing, so one create event gives exactly one refresh.
        if (autoRefresh) {
            autoRefresh = false
            refreshData()
        }
        super.onStart()
    }


    private fun refreshData() {
        // Read counts are asked to refresh before the three reloads start.
        EventBus.getDefault().post(RefreshUnReadBus())
        vm.getHonorList()
        vm.getVideoList()
        getNewsTopicListRefresh()
    }


    private fun getNewsTopicListRefresh() {
        // The refresh path passes true; the load-more path below passes false.
        vm.getNewsTopicList(true)
    }

    private fun getNewsTopicListLoadMore() {
        vm.getNewsTopicList(false)
    }

    /**
     * This is set only by helloBus and read and cleared only in onStart.
     */
    private var autoRefresh: Boolean = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(bus: XllCreateNewsSuccessBus) {
        autoRefresh = true
    }

    /**
     * 更改城市事件总线
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun eventBus(bus: ChangeCityEventBus) {
        // Because the subscription is sticky, a city change posted before registration is still
        // delivered when registration happens.
        refreshData()
    }
}
