/*
 * Wraps one room entry for the room list and forwards clicks to the parent's onSelectRoom. At
 * construction it marks the room checked when its jzRoomID equals the parent's currentJzId. It
 * reads that value only once, so later changes to currentJzId do not update the mark.
 */
package com.elmemex.mvvm.ui.complain.viewmodel

import android.view.View

import androidx.databinding.ObservableField

import com.elmemex.mvvm.entity.ComplainMainSpaceItem

import me.goldze.mvvmhabit.base.ItemViewModel

class ComplainSelectRoomItemViewModel(viewModel: ComplainSelectRoomViewModel, item: ComplainMainSpaceItem):
        ItemViewModel<ComplainSelectRoomViewModel>(viewModel) {

    var entity = ObservableField<ComplainMainSpaceItem>()

    init {
        item.isChecked = viewModel.currentJzId.value == item.jzRoomID
        entity.set(item)
    }

    /**
     * 选中
     */
    val onItemClickCommand: View.OnClickListener = View.OnClickListener {
        val item = entity.get()
        if (item != null) {
            viewModel.onSelectRoom(item)
        }
    }
}
