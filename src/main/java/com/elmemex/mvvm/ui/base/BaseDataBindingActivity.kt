/*
 * A base activity that inflates contentLayoutId with data binding and binds the subclass's vm to
 * variable id 10. It then binds any extra variables the subclass puts in bindingParams and calls
 * initView and initData, in that order. It also owns one loading popup, created on first use,
 * which onDestroy dismisses.
 */
package com.elmemex.mvvm.ui.base

import android.os.Bundle
import android.util.SparseArray

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

import com.galvivik.xinghe.R
import com.sytenia.neighborhood.base.BaseActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

/**
 * 快速使用DataBinding的BaseActivity
 */
abstract class BaseDataBindingActivity(private val contentLayoutId: Int) : BaseActivity() {

    private lateinit var mBinding: ViewDataBinding
    private val bindingParams = SparseArray<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, contentLayoutId)
        mBinding.lifecycleOwner = this
        // binding variable id of the view model
        mBinding.setVariable(10, vm)
        // The subclass fills in variable id to value pairs here. They are applied after the view
        // model, so an entry with key 10 would replace it.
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
    abstract val vm: ViewModel

    /**
     * 获取Binding, 供其他地方使用
     *
     * @return 当前Activity绑定的Binding对象
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <B : ViewDataBinding> getBinding(): B {
        // This cast is unchecked. If B does not match the layout's binding class, the
        // ClassCastException surfaces where the caller uses the result.
        return mBinding as B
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

    /**
     * The popup is built on the first call and reused on later calls.
     */
    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = XPopup.Builder(mContext).asLoading(mContext.getString(R.string.text_loading), LoadingPopupView.Style.ProgressBar)
        }
        loadingDialog?.show()
    }

    fun dismissLoadingDelay() {
        // Dismisses the popup after 300 ms. It does nothing if showLoading was never called.
        loadingDialog?.delayDismiss(300L)
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }
}
