/*
 * Base activity that binds a ViewModel's page-state events to a StateLayout and routes dialog
 * requests to one progress dialog. In initData it sets the global StateConfig layouts and
 * callbacks, then looks up the StateLayout with id v_state_layout in the bound root view. Only if
 * that view is found does it wire the refresh to onMainRefresh and observe uiState. The status-bar
 * helpers only toggle the light-status-bar flag.
 */
package com.elmemex.mvvm.framework

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.databinding.ViewDataBinding
import com.drake.statelayout.StateConfig
import com.drake.statelayout.StateLayout
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.dialog.CustomProgressDialog
import com.elmemex.mvvm.ext.startAlphaAni
import me.goldze.mvvmhabit.base.BaseActivity

abstract class BaseVmActivity<V : ViewDataBinding, VM : BaseGViewModel<*>> : BaseActivity<V, VM>() {

    /**
     * The one progress dialog held; null before the first show and after a dismiss.
     */
    private var mCustomProgressDialog: CustomProgressDialog? = null;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 设置页面参数
     */
    override fun initParam() {
        super.initParam()
    }

    /**
     * 设置页面视图
     */
    override fun initData() {
        super.initData()
        setStateView()
    }


    /**
     * 设置页面的各种状态
     */
    private fun setStateView() {

        //全局：各种状态的设置自行选择
        StateConfig.apply {
            // StateConfig is app-wide, so these defaults reach every StateLayout and are set again
            // each time initData runs.
            emptyLayout = R.layout.view_state_empty
            errorLayout = R.layout.view_state_error
            loadingLayout = R.layout.view_state_loading
            setRetryIds(R.id.v_state_layout)
            // Callbacks run on the inflated state view: a String extra replaces its message text,
            // any other extra keeps the layout's text, and startAlphaAni runs either way.
            onLoading { extras ->
                if (extras is String) {
                    findViewById<TextView>(R.id.tv_loading).text = extras
                }
                startAlphaAni()
            }
            onEmpty { extras ->
                if (extras is String) {
                    findViewById<TextView>(R.id.tv_empty_msg).text = extras
                }
                startAlphaAni()
            }
            onError { extras ->
                if (extras is String) {
                    findViewById<TextView>(R.id.tv_error_msg).text = extras
                }
                startAlphaAni()
            }
        }

        val stateLayout = binding.root.findViewById<StateLayout?>(R.id.v_state_layout)
        stateLayout?.let {
            stateLayout.onRefresh {
                // Refresh waits 800 ms on the layout's queue before onMainRefresh.
                stateLayout.postDelayed(
                    { onMainRefresh() }, 800
                )
            }

            observeState(it)
        }
    }

    open fun onMainRefresh() {
        viewModel.onRefresh()
    }

    private fun observeState(stateLayout: StateLayout) {
        if (viewModel == null) return

        viewModel?.uiState?.apply {

            // Observers follow this activity's lifecycle; a message string becomes the state
            // extra, while stateGone just shows the content.
            stateEmpty?.observe(this@BaseVmActivity) {
                stateLayout.showEmpty(it);
            }
            stateLoading?.observe(this@BaseVmActivity) {
                stateLayout.showLoading(it);
            }
            stateError?.observe(this@BaseVmActivity) {
                stateLayout.showError(it);
            }
            stateGone?.observe(this@BaseVmActivity) {
                stateLayout.showContent()
            }
        }

    }


    /**
     * 展示dialog
     */
    open fun showProgressDialog() {
        // Creates a dialog only if none is held and the activity is not finishing, so repeat calls
        // do nothing.
        if (null == mCustomProgressDialog && !isFinishing) {
            hideProgressDialog()
            mCustomProgressDialog = CustomProgressDialog(this)
            mCustomProgressDialog?.show()
        }
    }

    /**
     * 关闭dialog
     */
    open fun hideProgressDialog() {
        mCustomProgressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                mCustomProgressDialog = null

            }
        }

    }

    /**
     * The title is not displayed.
     */
    override fun showDialog(title: String) {
        showProgressDialog()
    }

    override fun dismissDialog() {
        hideProgressDialog()
    }

    /**
     * 设置状态栏颜色
     *
     * @param colorRes 颜色资源ID
     * @param isDarkIcon 是否深色图标
     */
    protected open fun setStatusBarColor(@ColorRes colorRes: Int, isDarkIcon: Boolean) {
        setDarkStatusIcon(isDarkIcon)
    }

    /**
     * 设置深色状态栏图标
     */
    protected open fun setDarkStatusIcon(isDark: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            val systemUiVisibility = decorView.systemUiVisibility
            // OR sets and AND with the inverse clears just the light-status-bar bit, keeping the
            // other flags; below API 23 nothing changes.
            decorView.systemUiVisibility = if (isDark) {
                // 设置为深色图标（针对浅色背景）
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                // 设置为浅色图标（针对深色背景）
                systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }
}
