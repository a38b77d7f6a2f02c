/*
 * Base screen that builds its data binding from a layout id and the subclass's vm. It then wires
 * that view model's UI signals to a progress dialog and, when the layout holds a state view, to
 * empty/loading/error/content switching. onCreate runs super first, then attaches observers, then
 * calls initData, so any signal initData triggers already has a listener. Subclasses supply vm and
 * may add binding variables or override the refresh and dialog hooks.
 */
package com.elmemex.mvvm.ui.base

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import com.drake.statelayout.StateLayout
import com.galvivik.xinghe.R
import com.kaopiz.kprogresshud.KProgressHUD
import com.kunminx.architecture.ui.page.BaseActivity
import com.kunminx.architecture.ui.page.DataBindingConfig

@Suppress("DEPRECATION")
abstract class BaseGalaxyActivity(private val contentLayoutId: Int) : BaseActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var mContext: Context
        protected set
    abstract val vm: CommonViewModel

    private var showProgressDialog: KProgressHUD? = null

    override fun isDebug(): Boolean {
        return false
    }

    override fun initViewModel() {}

    /**
     * 页面数据初始化方法
     */
    open fun initData() {}

    protected override fun getDataBindingConfig(): DataBindingConfig {
        // The subclass's binding hook receives the config's parameter array so it can add its own
        // variables alongside vm.
        return DataBindingConfig(contentLayoutId, 10, vm).apply {
            binding(bindingParams)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this@BaseGalaxyActivity
        initViewObserver()
        initData()
    }

    open fun initViewObserver() {
        observeLoading()
        // The state view is optional: layouts without it get only the dialog observers.
        binding.root.findViewById<StateLayout?>(R.id.v_state_layout)?.let {
            // Retry taps wait 800 ms before refreshing.
            it.onRefresh { postDelayed({ onMainRefresh() }, 800) }
            observeState(it)
        }
    }

    /**
     * 网络请求错误，点击刷新回调
     */
    open fun onMainRefresh() {
        vm.onRefresh()
    }

    open fun showProgressDialog() {
        // A new dialog is built only when none exists or the stored one is no longer showing, so
        // repeated show signals do not stack dialogs.
        if (showProgressDialog == null || !showProgressDialog!!.isShowing) {
            showProgressDialog = KProgressHUD.create(this)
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
        // Clearing the reference lets the next show build a fresh dialog.
        showProgressDialog = null
    }

    private fun observeState(stateLayout: StateLayout) {
        vm.uiState.apply {
            stateEmpty.observe(this@BaseGalaxyActivity) {
                stateLayout.showEmpty(it)
            }
            stateLoading.observe(this@BaseGalaxyActivity) {
                stateLayout.showLoading(it)
            }
            stateError.observe(this@BaseGalaxyActivity) {
                stateLayout.showError(it)
            }
            stateGone.observe(this@BaseGalaxyActivity) {
                stateLayout.showContent()
            }
        }
    }

    open fun binding(bindings: SparseArray<Any>) {

    }
}
