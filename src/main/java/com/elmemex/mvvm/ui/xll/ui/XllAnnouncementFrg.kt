/*
 * Shows a paged announcement list in a pull-to-refresh view, using the XllNoticeModel shared with
 * the host activity. The model builds the adapter and publishes announcementListBean. The fragment
 * observes that result, toggles the empty and content states, enables load-more from the more flag
 * and replaces the adapter models. Refresh and load-more call getAnnouncementListForPage with true
 * and false.
 */
package com.elmemex.mvvm.ui.xll.ui

import android.app.Activity
import androidx.fragment.app.activityViewModels
import com.drake.brv.BindingAdapter
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.FrgXllNoticeBinding
import com.elmemex.mvvm.ui.xll.model.XllNoticeModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class XllAnnouncementFrg : Hilt_XllAnnouncementFrg(R.layout.frg_xll_notice) {

    private lateinit var binding: FrgXllNoticeBinding

    // Shared with the hosting activity
    override val vm: XllNoticeModel by activityViewModels()

    private lateinit var bindingAdapter: BindingAdapter

    override fun initView() {
        super.initView()
        binding = getBinding() as FrgXllNoticeBinding

        binding.refresh.onRefresh {
            getAnnouncementListForPageRefresh()
        }
        binding.refresh.onLoadMore {
            getAnnouncementListForPageLoadMore()
        }

        // The model creates the adapter on this list and takes the host context as an Activity.
        bindingAdapter = vm.getAnnouncementNoticeAdapter(binding.ry, getMContext() as Activity)
    }

    override fun initData() {
        super.initData()
        vm.apply {
            announcementListBean.observe(this@XllAnnouncementFrg) {
                // A null or empty data list shows the empty state, and each result replaces all
                // rows.
                if (it.data.isNullOrEmpty()) { binding.refresh.showEmpty() }else{ binding.refresh.showContent() }
                binding.refresh.setEnableLoadMore(it.more)
                bindingAdapter.models = it.data
            }
        }
        // The loading state shows until the first result arrives.
        binding.refresh.showLoading()
    }

    private fun getAnnouncementListForPageRefresh() = vm.getAnnouncementListForPage(true)

    private fun getAnnouncementListForPageLoadMore() = vm.getAnnouncementListForPage(false)
}
