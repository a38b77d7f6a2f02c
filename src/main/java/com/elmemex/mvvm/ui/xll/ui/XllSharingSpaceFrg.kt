/*
 * Shows a paged list of sharing spaces from the view model, with pull-to-refresh and load-more
 * wired to the view model's getAllReserveResList. initView sets up refresh callbacks, the adapter
 * and item spacing, and initData then observes reserveResList to switch between empty and content
 * states and replace the adapter models. A status-change event only sets a flag, so that reload
 * waits until the next onStart, while a sticky city-change event reloads at once.
 */
package com.elmemex.mvvm.ui.xll.ui

import android.content.res.Resources
import android.util.TypedValue
import androidx.fragment.app.viewModels
import com.drake.brv.BindingAdapter
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.FrgXllSharingSpaceBinding
import com.elmemex.mvvm.ui.main.eventbus.ChangeCityEventBus
import com.elmemex.mvvm.ui.xll.bus.XllShareSpaceStatusChangeBus
import com.elmemex.mvvm.ui.xll.model.XllSharingSpaceFrgModel
import com.elmemex.mvvm.ui.xll.weight.XllActivityDecoration
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Paged list of sharing spaces with pull-to-refresh and load-more.
 */
@AndroidEntryPoint
class XllSharingSpaceFrg :
    Hilt_XllSharingSpaceFrg(R.layout.frg_xll_sharing_space) {
    override val vm: XllSharingSpaceFrgModel by viewModels()

    private lateinit var binding: FrgXllSharingSpaceBinding
    private lateinit var bindingAdapter: BindingAdapter
    /**
     * Set by the status-change event and read once in onStart.
     */
    private var autoRefresh = false
    override fun initView() {
        initEventBus()
        super.initView()
        binding = getBinding() as FrgXllSharingSpaceBinding
        binding.viewForRecycle.refresh.onRefresh { getAllReserveResListRefresh() }
        binding.viewForRecycle.refresh.onLoadMore { getAllReserveResListLoadMore() }

        bindingAdapter = vm.getAdapter(binding.viewForRecycle.ry)

        // The 16 dp spacing is converted to pixels with the system display metrics; at density 3.0
        // that gives 48 px.
        binding.viewForRecycle.ry.addItemDecoration(
            XllActivityDecoration(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            )
        )
    }

    override fun initData() {
        super.initData()
        vm.reserveResList.observe(this) { bean ->
            if (bean.data.isNullOrEmpty()) binding.viewForRecycle.refresh.showEmpty() else binding.viewForRecycle.refresh.showContent()
            // Load-more stays enabled only while the response reports more pages.
            binding.viewForRecycle.refresh.setEnableLoadMore(bean.more)
            bindingAdapter.models = bean.data
        }
        // Loading is shown after the observer is attached, and the observer's showEmpty or
        // showContent replaces it when data arrives.
        binding.viewForRecycle.refresh.showLoading()
    }

    override fun onStart() {
        if (autoRefresh) {
            // The flag is cleared first so that one status change causes only one reload.
            autoRefresh = false
            getAllReserveResListRefresh()
        }
        super.onStart()
    }

    private fun getAllReserveResListRefresh() {
        // Pull-to-refresh passes true.
        vm.getAllReserveResList(true)
    }

    private fun getAllReserveResListLoadMore() {
        // Load-more passes false.
        vm.getAllReserveResList(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(bus: XllShareSpaceStatusChangeBus) {
        autoRefresh = true
    }

    /**
     * Because it is sticky, the last posted city change is also delivered at registration and
     * triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun eventBus(bus: ChangeCityEventBus) {
        getAllReserveResListRefresh()
    }
}
