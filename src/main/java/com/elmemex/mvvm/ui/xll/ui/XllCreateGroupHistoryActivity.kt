/*
 * Shows a pull-to-refresh, paged list of clubs the user created, fed by this screen's view model.
 * Refresh and load-more gestures call the model's list request with true or false. The observer on
 * the model's result switches between empty and content states, toggles load-more and sets the
 * adapter's models.
 */
package com.elmemex.mvvm.ui.xll.ui

import androidx.activity.viewModels
import com.drake.brv.BindingAdapter
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityXllCreateGroupHistoryBinding
import com.elmemex.mvvm.ui.xll.model.XllCreateGroupHistoryModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class XllCreateGroupHistoryActivity : Hilt_XllCreateGroupHistoryActivity(R.layout.activity_xll_create_group_history) {

    override val vm by viewModels<XllCreateGroupHistoryModel>()


    private lateinit var binding: ActivityXllCreateGroupHistoryBinding
    private lateinit var bindingAdapter: BindingAdapter

    override fun initView() {
        super.initView()
        binding = getBinding()
        binding.viewForRecycle.refresh.onRefresh {
            getMyCreatedClubListRefresh()
        }
        binding.viewForRecycle.refresh.onLoadMore {
            getMyCreatedClubListLoadMore()
        }
        // The observer in initData writes to this adapter and to binding, so both must be assigned
        // before any result arrives.
        bindingAdapter = vm.getAdapter(binding.viewForRecycle.ry)
    }


    override fun initData() {
        super.initData()
        vm.createClubData.observe(this) {
            // A null or empty list shows the empty state, but the models are still assigned below.
            if (it.data.isNullOrEmpty()) {
                binding.viewForRecycle.refresh.showEmpty()
            } else {
                binding.viewForRecycle.refresh.showContent()
            }
            // Load-more stays enabled only while the result's more flag is true.
            binding.viewForRecycle.refresh.setEnableLoadMore(it.more)
            bindingAdapter.models = it.data
        }
        binding.viewForRecycle.refresh.showLoading()
    }


    /**
     * Passing true marks a refresh, while load-more passes false.
     */
    private fun getMyCreatedClubListRefresh() {
        vm.getMyCreatedClubList(true)
    }

    private fun getMyCreatedClubListLoadMore() {
        vm.getMyCreatedClubList(false)
    }

}
