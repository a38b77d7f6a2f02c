/*
 * The activity data-binding base, built on BaseFragmentActivity instead of BaseActivity. onCreate
 * inflates contentLayoutId, binds getVm() to variable id 10, applies the subclass's extra
 * variables, and calls initView and then initData. getBinding returns the untyped binding, so
 * callers cast it themselves. One loading popup is created on first use and dismissed in
 * onDestroy.
 */
package com.elmemex.mvvm.ui.base

import android.os.Bundle
import android.util.SparseArray

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

import com.galvivik.xinghe.R
import com.sytenia.neighborhood.base.BaseFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

/**
 * 快速使用DataBinding的BaseActivity
 */
abstract class BaseDataBindingFragmentActivity(private val contentLayoutId: Int) : BaseFragmentActivity() {

    private lateinit var mBinding: ViewDataBinding
    private val bindingParams = SparseArray<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, contentLayoutId)
        mBinding.lifecycleOwner = this
        // binding variable id of the view model
        mBinding.setVariable(10, getVm())
        // Entries the subclass adds are applied in key order after the view model, so key 10 here
        // would overwrite getVm().
        binding(bindingParams)
        with(bindingParams) {
            for (i in 0 until size()) {
                mBinding.setVariable(keyAt(i), valueAt(i))
            }
        }
        initView()
        initData()
    }

    override fun onDestroy() {
        dismissLoading()
        super.onDestroy()
    }

    /**
     * 设置BindData的数据
     *
     * @param bindings 保存BindData的数据的变量集合
     */
    protected open fun binding(bindings: SparseArray<Any>) {}

    /**
     * 获取ViewModel
     *
     * @return 当前Activity绑定的ViewModel
     */
    protected abstract fun getVm(): ViewModel

    /**
     * 获取Binding, 供其他地方使用
     *
     * @return 当前Activity绑定的Binding对象
     */
    protected fun getBinding(): ViewDataBinding {
        return mBinding
    }

    /**
     * 初始化View
     */
    protected open fun initView() {}

    /**
     * 初始化数据
     */
    protected open fun initData() {}

    private var loadingDialog: LoadingPopupView? = null

    fun showLoading() {
        if (loadingDialog == null) {
            // mContext comes from the superclass. The popup is created once, and later calls only
            // show it again.
            loadingDialog = XPopup.Builder(mContext).asLoading(mContext.getString(R.string.text_loading), LoadingPopupView.Style.ProgressBar)
        }
        loadingDialog?.show()
    }

    fun dismissLoadingDelay() {
        // Dismisses after 300 ms, and does nothing while no popup exists.
        loadingDialog?.delayDismiss(300L)
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }
}
