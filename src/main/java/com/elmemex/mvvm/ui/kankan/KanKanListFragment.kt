/*
 * Shows a list of live items for one type, using a shared adapter that is handed to both the
 * layout bindings and the view model. The constructor type is kept in arguments under "pos" and
 * read back in binding() for the view model. Tapping an item routes through KanKanLiveEnter and
 * then asks the view model for that live's info.
 */
package com.elmemex.mvvm.ui.kankan

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.viewModels
import com.galvivik.xinghe.BR
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.FragKankanListBinding
import com.elmemex.mvvm.entity.LiveMainContentItem
import com.elmemex.mvvm.ui.kankan.adapter.LiveMainListAdapter
import com.elmemex.mvvm.ui.kankan.viewmodel.KanKanListFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import me.goldze.mvvmhabit.binding.command.BindingCommand

@AndroidEntryPoint
class KanKanListFragment constructor(val type: Int = 0) : Hilt_KanKanListFragment(
    R.layout.frag_kankan_list) {
    override val vm: KanKanListFragmentViewModel by viewModels()

    private val adapter: LiveMainListAdapter by lazy { LiveMainListAdapter() }

    /**
     * The type goes into arguments so that binding() reads it from there rather than from the
     * constructor field.
     */
    init {
        val bundle = Bundle()
        bundle.putInt("pos", type)
        arguments = bundle
    }


    override fun binding(bindings: SparseArray<Any>) {
        super.binding(bindings)
        //adapter
        bindings.put(BR.adapter, adapter)
        //点击事件
        bindings.put(BR.click, InnerClickHandler(this))

        vm.adapter = adapter
        // Missing arguments fall back to type 0.
        vm.type =  arguments?.getInt("pos") ?: 0
    }


    //点击,请求接口+跳转
    class InnerClickHandler(fragment: KanKanListFragment) {
        /**
         * getLiveInfo runs even when enterLive returns early for login or unaccepted terms.
         */
        val onItemClick :BindingCommand<LiveMainContentItem> = BindingCommand<LiveMainContentItem> {
            KanKanLiveEnter.enterLive(fragment.requireActivity(), it.liveType?.`val`, it.url)

            fragment.vm.getLiveInfo(it.liveId)
        }
    }

}
