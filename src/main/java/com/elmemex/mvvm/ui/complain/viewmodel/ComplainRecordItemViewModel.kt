/*
 * Wraps one ComplainRecordItem in an ObservableField for a list row. A row click writes that item
 * into the parent ComplainRecordViewModel's roomCheckedListener, and the parent handles the
 * selection from there.
 */
package com.elmemex.mvvm.ui.complain.viewmodel

import android.view.View

import androidx.databinding.ObservableField

import com.elmemex.mvvm.entity.ComplainRecordItem

import me.goldze.mvvmhabit.base.ItemViewModel

class ComplainRecordItemViewModel(viewModel: ComplainRecordViewModel, item: ComplainRecordItem) :
    ItemViewModel<ComplainRecordViewModel>(viewModel) {
    var entity = ObservableField<ComplainRecordItem>()

    init {
        entity.set(item)
    }

    //点击事件
    val onItemClickCommand = View.OnClickListener { entity.get()?.let {viewModel.roomCheckedListener.value=it } }
}
