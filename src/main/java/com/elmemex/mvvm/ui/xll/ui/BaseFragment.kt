package com.elmemex.mvvm.ui.xll.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.galvivik.xinghe.BR
import org.greenrobot.eventbus.EventBus

/**
 * DataBinding base of the neighbourhood tabs: inflates the layout, binds [vm], then calls initView
 * and initData. The two type parameters only name the binding and the view model of the tab.
 */
abstract class BaseFragment<A, B>(private val contentLayoutId: Int) : Fragment() {

    abstract val vm: CommonViewModel

    private lateinit var mBinding: ViewDataBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, contentLayoutId, container, false)
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.setVariable(BR.vm, vm)
        initView()
        initData()
        return mBinding.root
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    fun getMContext(): Context = requireActivity()

    /** The binding of the layout, as the type the caller expects. */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> getBinding(): T = mBinding as T

    open fun initView() {}

    open fun initData() {}

    /** Subclasses with @Subscribe methods call this; unregistered in onDestroyView. */
    fun initEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }
}
