/*
 * A base fragment with the same binding flow as the activity base. onAttach stores the context,
 * onCreateView inflates contentLayoutId, binds the view model to id 10 plus the subclass's extra
 * variables, runs initView and initData, and returns the root. onDestroyView dismisses the loading
 * popup and unregisters this fragment from EventBus. This ties any registration made through
 * initEventBus to the view's lifetime rather than the fragment's.
 */
package com.elmemex.mvvm.ui.base

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.galvivik.xinghe.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

import org.greenrobot.eventbus.EventBus

/**
 * 快速使用DataBinding的BaseFragment
 */
abstract class BaseDataBindingFragment(private val contentLayoutId: Int) : Fragment() {

    private lateinit var mBinding: ViewDataBinding
    /**
     * This is set in onAttach. Calling showLoading before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    private val bindingParams = SparseArray<Any>()


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // false leaves the root unattached, because the fragment manager adds the returned view to
        // the container itself.
        mBinding = DataBindingUtil.inflate(inflater, contentLayoutId, container, false)
        // Using viewLifecycleOwner stops bound LiveData observers when the view is destroyed, even
        // if the fragment instance lives on.
        mBinding.lifecycleOwner = viewLifecycleOwner
        // binding variable id of the view model
        mBinding.setVariable(10, getVm())
        binding(bindingParams)
        with(bindingParams) {
            for (i in 0 until size()) {
                mBinding.setVariable(keyAt(i), valueAt(i))
            }
        }
        initView()
        initData()
        return mBinding.root
    }

    override fun onDestroyView() {
        dismissLoading()
        destroyEventBus()
        super.onDestroyView()
    }

    protected fun initEventBus() {
        // The guard is needed because EventBus throws if the same subscriber registers twice. This
        // matters when initEventBus runs again after the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun destroyEventBus() {
        // Runs from onDestroyView. A subclass that registers in initView is therefore
        // re-registered each time a new view is created.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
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
     * @return 当前Fragment绑定的ViewModel
     */
    protected abstract fun getVm(): ViewModel

    /**
     * 获取Binding, 供其他地方使用
     *
     * @return 当前Fragment绑定的Binding对象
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

    /**
     * This is a fragment field, so one popup is reused across recreations of the fragment's view.
     */
    private var loadingDialog: LoadingPopupView? = null

    fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = XPopup.Builder(mContext)
                .asLoading(mContext.getString(R.string.text_loading), LoadingPopupView.Style.ProgressBar)
        }
        loadingDialog?.show()
    }

    fun dismissLoadingDelay() {
        loadingDialog?.delayDismiss(300L)
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }
}
