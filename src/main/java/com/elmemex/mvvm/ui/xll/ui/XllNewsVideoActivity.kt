/*
 * Shows the neighbourhood video grid from XllNewsVideoModel, with pull to refresh and load more.
 * initView connects the refresh layout's two callbacks to vm.getVideoList and builds the grid
 * adapter on the recycler view. initData then observes videoData and moves the layout between
 * empty and content states. Nothing in this class calls getVideoList directly; loads start from
 * the refresh layout.
 */
package com.elmemex.mvvm.ui.xll.ui

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.BindingAdapter
import com.elmemex.mvvm.ui.ARouterPagePath
import com.elmemex.mvvm.ui.xll.adapter.getXllNewsVideoGridAdapter
import com.elmemex.mvvm.ui.xll.model.XllNewsVideoModel
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityXllNewsVideoBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * All neighbourhood videos, a page at a time (pull to refresh, load more).
 */
@Route(path = ARouterPagePath.XLL_ACTIVITY_NEWS_VIDEO)
@AndroidEntryPoint
class XllNewsVideoActivity : Hilt_XllNewsVideoActivity(R.layout.activity_xll_news_video) {
    /**
     * viewModels() uses getDefaultViewModelProviderFactory, which the Hilt base class wraps, so
     * the model can receive injected dependencies.
     */
    override val vm: XllNewsVideoModel by viewModels()

    private lateinit var binding: ActivityXllNewsVideoBinding
    private lateinit var bindingAdapter: BindingAdapter

    override fun initView() {
        super.initView()
        binding = getBinding()
        // Refresh passes true and load more passes false to the same model call.
        binding.viewForRecycle.refresh.onRefresh { vm.getVideoList(true) }
        binding.viewForRecycle.refresh.onLoadMore { vm.getVideoList(false) }
        bindingAdapter = binding.viewForRecycle.ry.getXllNewsVideoGridAdapter(this)
    }

    override fun initData() {
        super.initData()
        vm.videoData.observe(this) {
            // An empty list, as on a first page with no videos, shows the empty state instead of
            // the grid.
            if (it.data.isEmpty()) binding.viewForRecycle.refresh.showEmpty()
            else binding.viewForRecycle.refresh.showContent()
            binding.viewForRecycle.refresh.setEnableLoadMore(it.more)
            // Each emission replaces the whole list, so after load more the model must emit every
            // loaded item, not only the new page. setEnableLoadMore(it.more) stops further paging
            // once more is false.
            bindingAdapter.models = it.data
        }
        // Runs after the observer and adapter are set up, so any result that arrives can be bound
        // at once.
        binding.viewForRecycle.refresh.showLoading()
    }
}
