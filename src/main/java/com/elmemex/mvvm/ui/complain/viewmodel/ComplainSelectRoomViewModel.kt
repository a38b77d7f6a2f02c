/*
 * Loads the rooms a complainant can choose, wraps each in an item view model, and reports the
 * picked room through roomCheckedListener. getRooms runs on onRefresh. It fetches the
 * organisation's incident rooms, then the phone number's rooms. It keeps the phone rooms whose
 * jzRoomID is among the organisation rooms' jeezRoomId values. If none match, it falls back to all
 * the phone rooms. Items read currentJzId only when they are built, so setCurrentRoomId must take
 * effect before the room list arrives for the check mark to show.
 */
package com.elmemex.mvvm.ui.complain.viewmodel

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import com.galvivik.xinghe.BR
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.utils.ListUtils
import com.elmemex.mvvm.entity.ComplainMainSpaceItem
import com.elmemex.mvvm.entity.RoomListForWorkItemItem
import com.elmemex.mvvm.ext.shortToast
import com.elmemex.mvvm.framework.BaseGViewModel
import com.elmemex.mvvm.http.DataRepository
import com.elmemex.mvvm.ui.complain.IncidentClientConfig
import com.elmemex.mvvm.util.RXUtils

import io.reactivex.Observable

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import me.tatarka.bindingcollectionadapter2.ItemBinding

class ComplainSelectRoomViewModel(application: Application, model: DataRepository) :
    BaseGViewModel<DataRepository>(application, model) {

    val roomCheckedListener = SingleLiveEvent<ComplainMainSpaceItem>()

    val observableItemList = ObservableArrayList<ComplainSelectRoomItemViewModel>()

    /**
     * Each row inflates item_room_list, with its item view model bound to the viewModel variable.
     */
    val itemBinding = ItemBinding.of<ComplainSelectRoomItemViewModel>(BR.viewModel, R.layout.item_room_list)

    val currentJzId = MutableLiveData<String>()

    private fun getRooms() {
        addSubscribe(
            model.getRoomListForIncident(IncidentClientConfig.orgId)
                // 再获取该手机号的可选房间列表，与上面房间列表取交集，就是合法可选房间列表
                .flatMap { galaxyRes ->
                    model.getRooms(IncidentClientConfig.phoneNum).flatMap { twRes ->
                        if (ListUtils.isEmpty(twRes.data)) {
                            // No rooms for this phone number ends the stream with an error asking
                            // the user to have the property manager add their room.
                            return@flatMap Observable.error<List<ComplainMainSpaceItem>>(Throwable("请联系物业管家添加房屋信息"))
                        }

                        val rooms = twRes.data!!.filter { item ->
                            val jzIds = (galaxyRes.data as ArrayList<RoomListForWorkItemItem>?)?.map {
                                it.jeezRoomId
                            }
                            return@filter jzIds?.contains(item.jzRoomID) ?: false
                        }

                        if (!ListUtils.isEmpty(rooms)) {
                            return@flatMap Observable.just(rooms)
                        }

                        // No overlap between the two lists: every phone room is offered rather
                        // than none.
                        return@flatMap Observable.just(twRes.data!!)
                    }
                }
                .compose(RXUtils.schedulersTransformer())
                .compose(RXUtils.exceptionTransformer())
                .subscribe({
                    // An empty result shows the empty state and a "no room data" toast and leaves
                    // the old items in place.
                    if (ListUtils.isEmpty(it)) {
                        uiState.stateEmpty.call()
                        shortToast("暂无房间数据")
                    } else {
                        uiState.stateGone.call()
                        // Clears the old items first, so a repeated refresh does not duplicate
                        // rows.
                        observableItemList.clear()
                        it.forEach { item ->
                            observableItemList.add(ComplainSelectRoomItemViewModel(this, item))
                        }
                    }
                }, {
                    // Shows the message of the error's cause. With no cause, it falls back to a
                    // generic error text.
                    uiState.stateError.value = it.cause?.message?:"出现错误"
                })
        )
    }

    override fun onRefresh() {
        super.onRefresh()
        getRooms()
    }

    fun onSelectRoom(entity: ComplainMainSpaceItem) {
        // setValue applies synchronously and must be called on the main thread, which is where the
        // row click arrives.
        roomCheckedListener.value = entity
    }

    fun setCurrentRoomId(currentJzId: String) {
        // postValue may be called from any thread; the value lands on the main thread later.
        this.currentJzId.postValue(currentJzId)
    }
}
