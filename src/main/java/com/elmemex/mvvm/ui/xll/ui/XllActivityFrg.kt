/*
 * Shows a paged list of activities in a pull-to-refresh view, backed by XllActivityFrgModel. The
 * fragment observes the model's activityListBean and puts each result into the list adapter. It
 * switches between the empty and content states and enables load-more from the result's more flag.
 * Pull-to-refresh calls getActivityList with true, and load-more calls it with false. Most bus
 * events only set a flag, so the reload waits until onStart, while a city change reloads at once.
 */
package com.elmemex.mvvm.ui.xll.ui

import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.BindingAdapter
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.FrgXllActivityBinding
import com.sytenia.neighborhood.utils.DensityUtil
import com.elmemex.mvvm.ui.main.eventbus.ChangeCityEventBus
import com.elmemex.mvvm.ui.myactivity.bus.RefreshActivityBus
import com.elmemex.mvvm.ui.myhouse.bus.RefreshCommunity
import com.elmemex.mvvm.ui.xll.adapter.getXllActivityAdapter
import com.elmemex.mvvm.ui.xll.bus.XllCreateActivitySuccessBus
import com.elmemex.mvvm.ui.xll.bus.XllSignUpActivitySuccessBus
import com.elmemex.mvvm.ui.xll.model.XllActivityFrgModel
import com.elmemex.mvvm.ui.xll.weight.XllActivityDecoration
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class XllActivityFrg : Hilt_XllActivityFrg(R.layout.frg_xll_activity) {

    @JvmField
    @Autowired
    var position: Int = 0

    override val vm: XllActivityFrgModel by viewModels()

    private lateinit var binding: FrgXllActivityBinding

    // Set by event bus messages; the list is reloaded on the next onStart
    private var autoRefresh = false

    private lateinit var bindingAdapter: BindingAdapter

    override fun initView() {
        // Injection runs first, so the @Autowired position field is filled before any other setup
        // uses the fragment.
        ARouter.getInstance().inject(this)
        initEventBus()
        super.initView()
        binding = getBinding() as FrgXllActivityBinding

        binding.refresh.onRefresh {
            doRefresh()
        }
        binding.refresh.onLoadMore {
            doLoadMore()
        }

        // Row spacing of 16dp is converted to pixels for the current screen density.
        binding.ry.addItemDecoration(XllActivityDecoration(DensityUtil.dip2px(getMContext(),16f)))

        // A zero change duration stops rows from cross-fading when the models are replaced.
        binding.ry.itemAnimator?.changeDuration = 0

        bindingAdapter = binding.ry.getXllActivityAdapter()
    }

    override fun initData() {
        super.initData()
        vm.apply {
            // Each emission replaces the whole adapter list; a null or empty data list shows the
            // empty state instead of the rows.
            activityListBean.observe(this@XllActivityFrg) { beans->
                if (beans.data.isNullOrEmpty()) { binding.refresh.showEmpty() }else{ binding.refresh.showContent() }
                // Load-more stays enabled only while the result reports more pages.
                binding.refresh.setEnableLoadMore(beans.more)
                bindingAdapter.models = beans.data
            }
        }

        // The loading state shows until the observer above receives its first result.
        binding.refresh.showLoading()
    }

    override fun onStart() {
        // The flag is cleared before reloading, so several events received while away cause only
        // one reload on the next start.
        if (autoRefresh) {
            autoRefresh = false
            doRefresh()
        }
        super.onStart()
    }

    private fun doRefresh() {
        getActivityListRefresh()
    }

    private fun doLoadMore() {
        getActivityListMore()
    }

    /**
     * Refresh passes true and load-more passes false; the model decides the page from this flag.
     */
    private fun getActivityListRefresh() = vm.getActivityList(true)

    private fun getActivityListMore() = vm.getActivityList(false)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(bus: RefreshActivityBus) {
        autoRefresh = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(bus: RefreshCommunity) {
        autoRefresh = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(bus: XllCreateActivitySuccessBus) {
        autoRefresh = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(bus: XllSignUpActivitySuccessBus) {
        autoRefresh = true
    }

    /**
     * Because it is sticky, a city change posted before this fragment subscribed is still
     * delivered, and it reloads at once instead of waiting for onStart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun eventBus(bus: ChangeCityEventBus) {
        doRefresh()
    }
}
