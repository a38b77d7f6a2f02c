/*
 * Runs a search screen over the same list adapter and view model type as the main list. Keyboard
 * search actions from the title bar's input field go to vm.onSearch, a cancel view finishes the
 * activity, and an empty-state prompt is posted before any search runs.
 */
package com.elmemex.mvvm.ui.service

import android.util.SparseArray
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import com.galvivik.xinghe.R
import com.elmemex.mvvm.ext.hideSoftInput
import com.elmemex.mvvm.ext.showSoftInput
import com.elmemex.mvvm.ui.service.adapter.ServiceSearchListAdapter
import com.elmemex.mvvm.ui.service.viewmodel.ServiceSearchListViewModel
import com.elmemex.mvvm.util.RXUtils
import com.jakewharton.rxbinding2.widget.RxTextView
import dagger.hilt.android.AndroidEntryPoint
import per.goweii.actionbarex.ActionBarEx

@AndroidEntryPoint
class ServiceSearchListActivity :
    Hilt_ServiceSearchListActivity(R.layout.act_service_search_list) {

    override val vm: ServiceSearchListViewModel by viewModels()

    private val listAdapter by lazy { ServiceSearchListAdapter(vm) }
    override fun binding(bindings: SparseArray<Any>) {
        super.binding(bindings)
        bindings.put(1, listAdapter)
        // Gives the view model the same adapter instance that the layout binds at key 1.
        vm.adapter = listAdapter
    }

    override fun initData() {
        super.initData()
        val actionBarEx = binding.root.findViewById<ActionBarEx>(R.id.v_title_bar)
        val cancelView = actionBarEx.findViewById<View>(R.id.tv_cancel)
        // The safe call skips wiring if the title bar has no cancel view.
        cancelView?.setOnClickListener {
            finish()
        }
        val etInput = actionBarEx.findViewById<EditText>(R.id.et_input)
        etInput?.let {
            // Editor action events pass through the exception transformer; only IME_ACTION_SEARCH
            // triggers work and every other action is ignored.
            RxTextView.editorActionEvents(it)
                .compose(RXUtils.exceptionTransformer())
                .subscribe { event ->
                    val actionId = event.actionId()
                    val content = event.view().text.toString()
                    when (actionId) {
                        EditorInfo.IME_ACTION_SEARCH -> {
                            it.hideSoftInput()
                            // Hides the keyboard, then searches with the text trimmed of
                            // surrounding whitespace.
                            vm.onSearch(content.trim())
                        }
                        else -> { }
                    }
                }
            // Opens the keyboard right after the listener is attached, so the user can type at
            // once.
            it.showSoftInput()
        }
        // Sets the empty-state prompt shown before any search has run.
        vm.uiState.stateEmpty.postValue("请输入关键词~")
    }


}
