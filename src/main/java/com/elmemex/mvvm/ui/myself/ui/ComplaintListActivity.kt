/*
 * Shows the complaint list in a pull-to-refresh recycler. The view model supplies both the adapter
 * and a LiveData list, and each pull asks the view model to reload that list. initView must run
 * before the observer fires, because the observer writes to the lateinit adapter.
 */
package com.elmemex.mvvm.ui.myself.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.drake.brv.BindingAdapter
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityComplaintListBinding
import com.elmemex.mvvm.ui.myself.model.ComplaintListModel
import dagger.hilt.android.AndroidEntryPoint

//投诉
@AndroidEntryPoint
class ComplaintListActivity : Hilt_ComplaintListActivity() {
    private val vm: ComplaintListModel by viewModels()
    private lateinit var binding: ActivityComplaintListBinding
    private lateinit var bindingAdapter: BindingAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_complaint_list)
        binding.lifecycleOwner = this
        binding.vm = vm
        initView()
        initData()
    }

    private fun initView() {
        bindingAdapter = vm.getAdapter(binding.viewForRecycle.ry)
        // Only pull-down refresh is offered, so the list is never paged.
        binding.viewForRecycle.refresh.setEnableLoadMore(false)
        binding.viewForRecycle.refresh.onRefresh {
            getAdapterData()
        }
    }

    private fun initData() {
        vm.complaintListData.observe(this) {
            if (it.isNullOrEmpty()) {
                binding.viewForRecycle.refresh.showEmpty()
            } else {
                binding.viewForRecycle.refresh.showContent()
            }

            // The models are assigned in both branches, so an empty result replaces the rows shown
            // before.
            bindingAdapter.models = it
        }
        // The loading state is shown once, at creation, and the observer above replaces it with
        // the content or empty state.
        binding.viewForRecycle.refresh.showLoading()
    }

    private fun getAdapterData() {
        vm.getAdapterData()
    }
}
