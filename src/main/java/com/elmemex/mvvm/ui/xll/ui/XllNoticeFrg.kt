/*
 * Shows a paged list of notices inside a pull-to-refresh layout. A refresh calls
 * getNoticeList(true) and a load-more calls getNoticeList(false). The list adapter comes from the
 * view model, and the noticeRefreshBean observer sets both the layout state and the adapter's
 * models.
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
class XllNoticeFrg :
    Hilt_XllNoticeFrg(R.layout.frg_xll_notice) {


    /**
     * Scoped to the host activity, so other fragments in that activity share this model and its
     * noticeRefreshBean.
     */
    override val vm: XllNoticeModel by activityViewModels()

    private lateinit var binding: FrgXllNoticeBinding
    private lateinit var bindingAdapter: BindingAdapter

    override fun initView() {
        super.initView()
        binding = getBinding()
        binding.refresh.onRefresh { getNoticeListRefresh() }
        binding.refresh.onLoadMore { getNoticeListLoadMore() }
        bindingAdapter = vm.getAnnouncementNoticeAdapter(binding.ry, getMContext() as Activity)
    }

    override fun initData() {
        super.initData()
        // Each emission replaces the whole list: null or empty data shows the empty state, and
        // bean.more decides whether load-more stays enabled.
        vm.noticeRefreshBean.observe(this) { bean ->
            if (bean.data.isNullOrEmpty()) {
                binding.refresh.showEmpty()
            } else {
                binding.refresh.showContent()
            }
            binding.refresh.setEnableLoadMore(bean.more)
            bindingAdapter.models = bean.data
        }

        binding.refresh.showLoading()
    }


    private fun getNoticeListRefresh() {
        vm.getNoticeList(true)
    }

    private fun getNoticeListLoadMore() {
        vm.getNoticeList(false)
    }

}
