package com.elmemex.mvvm.ui.xll.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.galvivik.xinghe.BR
import com.galvivik.xinghe.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import org.greenrobot.eventbus.EventBus

/**
 * DataBinding base of the neighbourhood screens: binds the layout and [vm], then calls initView and
 * initData. The two type parameters only name the binding and the view model of the screen.
 */
abstract class BaseActivity<A, B>(private val contentLayoutId: Int) : AppCompatActivity() {

    abstract val vm: CommonViewModel

    lateinit var mContext: Context
    private lateinit var mBinding: ViewDataBinding
    private var loadingDialog: LoadingPopupView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        mBinding = DataBindingUtil.setContentView(this, contentLayoutId)
        mBinding.lifecycleOwner = this
        mBinding.setVariable(BR.vm, vm)
        vm.uiState.showDialogUC.observe(this) { showLoading() }
        vm.uiState.hideDialogUC.observe(this) { dismissLoading() }
        initView()
        initData()
    }

    override fun onDestroy() {
        dismissLoading()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** The binding of the layout, as the type the caller expects. */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> getBinding(): T = mBinding as T

    open fun initView() {}

    open fun initData() {}

    /** Subclasses with @Subscribe methods call this; unregistered in onDestroy. */
    fun initEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = XPopup.Builder(mContext).asLoading(getString(R.string.text_loading), LoadingPopupView.Style.ProgressBar)
        }
        loadingDialog?.show()
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    /** Colours the status bar and picks dark or light icons for it. */
    protected open fun setStatusBarColor(@ColorRes colorRes: Int, isDarkIcon: Boolean) {
        window.statusBarColor = ContextCompat.getColor(this, colorRes)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val flags = window.decorView.systemUiVisibility
            window.decorView.systemUiVisibility = if (isDarkIcon) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
