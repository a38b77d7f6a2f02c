/*
 * Fragment counterpart of the activity base. Once the view exists, it links the optional state
 * view and the dialog signals to vm, then calls initData. State observers are tied to
 * viewLifecycleOwner, so they stop with the view. The dialog observers use the fragment itself as
 * owner.
 */
package com.elmemex.mvvm.ui.base

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import com.drake.statelayout.StateLayout
import com.galvivik.xinghe.R
import com.kaopiz.kprogresshud.KProgressHUD
import com.kunminx.architecture.ui.page.BaseFragment
import com.kunminx.architecture.ui.page.DataBindingConfig

abstract class BaseGalaxyFragment(private val contentLayoutId: Int) : BaseFragment() {
    abstract val vm: CommonViewModel

    private var showProgressDialog: KProgressHUD? = null

    override fun initViewModel() {}

    /**
     * 页面数据初始化方法
     */
    open fun initData() {}

    protected override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(contentLayoutId, 10, vm).apply {
            binding(bindingParams)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before initData so any signal it triggers is handled.
        initViewObserver(view)
        initData()
    }

    open fun initViewObserver(view: View) {
        // Looked up in the inflated view; when absent, only the dialog observers are added.
        view.findViewById<StateLayout?>(R.id.v_state_layout)?.let {
            // Retry taps wait 800 ms before onMainRefresh.
            it.onRefresh { postDelayed({ onMainRefresh() }, 800) }
            observeState(it)
        }
        observeLoading()
    }

    /**
     * 网络请求错误，点击刷新回调
     */
    open fun onMainRefresh() {
        vm.onRefresh()
    }

    open fun showProgressDialog() {
        // Reuses an existing dialog while it is showing; otherwise builds one on the fragment's
        // context, which requireContext demands be attached.
        if (showProgressDialog == null || !showProgressDialog!!.isShowing) {
            showProgressDialog = KProgressHUD.create(requireContext())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("加载中...")
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show()
        }
    }


    private fun observeLoading() {
        vm.uiState.showDialogUC.observe(this) {
            showProgressDialog()
        }
        vm.uiState.hideDialogUC.observe(this) {
            hideProgressDialog()
        }
    }

    open fun hideProgressDialog() {
        showProgressDialog?.dismiss()
        // Dropping the reference makes the next show create a new dialog.
        showProgressDialog = null
    }

    private fun observeState(stateLayout: StateLayout) {
        vm.uiState.apply {
            stateEmpty.observe(viewLifecycleOwner) {
                stateLayout.showEmpty(it)
            }
            stateLoading.observe(viewLifecycleOwner) {
                stateLayout.showLoading(it)
            }
            stateError.observe(viewLifecycleOwner) {
                stateLayout.showError(it)
            }
            stateGone.observe(viewLifecycleOwner) {
                stateLayout.showContent()
            }
        }
    }

    open fun binding(bindings: SparseArray<Any>) {

    }
}
