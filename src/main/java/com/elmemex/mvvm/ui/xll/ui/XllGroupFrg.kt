/*
 * Shows the group list held by the activity-wide XllMainModel and reloads it through
 * getAllClubTree. The clubListData observer switches the refresh layout between empty and content
 * and fills the adapter. Join and create success events only set autoRefresh, so the reload waits
 * for the next onStart, while a city change reloads at once.
 */
package com.elmemex.mvvm.ui.xll.ui

import android.app.Activity
import androidx.fragment.app.activityViewModels
import com.drake.brv.BindingAdapter
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.FrgXllGroupBinding
import com.sytenia.neighborhood.utils.DensityUtil
import com.elmemex.mvvm.ui.main.eventbus.ChangeCityEventBus
import com.elmemex.mvvm.ui.xll.adapter.getXllGroupAdapter
import com.elmemex.mvvm.ui.xll.bus.XllCreateGroupSuccessBus
import com.elmemex.mvvm.ui.xll.bus.XllJoinGroupSuccessBus
import com.elmemex.mvvm.ui.xll.model.XllMainModel
import com.elmemex.mvvm.ui.xll.weight.XllGroupDecoration
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 兴邻乐-群组-列表
 */
@AndroidEntryPoint
class XllGroupFrg :
    Hilt_XllGroupFrg(R.layout.frg_xll_group) {


    /**
     * Scoped to the host activity, so other screens of that activity share this clubListData.
     */
    override val vm: XllMainModel by activityViewModels()

    private lateinit var bindingAdapter: BindingAdapter
    private lateinit var binding: FrgXllGroupBinding

    override fun initView() {
        initEventBus()
        super.initView()

        binding = getBinding()
        // Only pull-to-refresh is enabled, and each refresh reloads the whole tree through
        // doRefresh.
        binding.refresh.setEnableLoadMore(false)
        binding.refresh.onRefresh {
            doRefresh()
        }

        // The context must be an Activity here, or the cast throws.
        bindingAdapter = binding.ry.getXllGroupAdapter(getMContext() as Activity)

        binding.ry.addItemDecoration(
            XllGroupDecoration(
                DensityUtil.dip2px(getMContext(), 10f),
                DensityUtil.dip2px(getMContext(), 16f)
            )
        )
    }

    override fun initData() {
        super.initData()

        vm.clubListData.observe(this) {
            // A null or empty list shows the empty state, but the adapter still receives it below.
            if (it.isNullOrEmpty()) {
                binding.refresh.showEmpty()
            } else {
                binding.refresh.showContent()
            }

            bindingAdapter.setModels(it)
        }

        binding.refresh.showLoading()
    }

    private var autoRefresh = false
    override fun onStart() {
        // The flag is consumed once. For example, after a group is created on another screen, the
        // list reloads when this screen starts again.
        if (autoRefresh) {
            autoRefresh = false
            doRefresh()
        }


        super.onStart()
    }

    private fun doRefresh() {
        vm.getAllClubTree()
    }

    /**
     * 加入群组成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(bus: XllJoinGroupSuccessBus) {
        autoRefresh = true
    }

    /**
     * 创建群组成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(bus: XllCreateGroupSuccessBus) {
        autoRefresh = true
    }


    /**
     * 切换小区
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun eventBus(bus: ChangeCityEventBus) {
        // Because the subscription is sticky, the last city change is also delivered as soon as
        // this object registers with EventBus, so an earlier switch still triggers a reload.
        doRefresh()
    }
}
