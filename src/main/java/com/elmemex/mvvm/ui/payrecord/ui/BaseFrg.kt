package com.elmemex.mvvm.ui.payrecord.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * Base of the pay record tabs: inflates the layout, then hands the view to initViewObserver and
 * loads with initData.
 */
abstract class BaseFrg(contentLayoutId: Int) : Fragment(contentLayoutId) {

    abstract fun getVm(): ViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewObserver(view)
        initData()
    }

    open fun initViewObserver(view: View) {}

    open fun initData() {}
}
