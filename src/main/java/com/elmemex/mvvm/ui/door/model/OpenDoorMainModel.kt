/*
 * Backs the door-opening screen by sending door-system, remote-device, remote-open, common-door
 * and feedback requests through GalaxyHttpRepository, with the launch helpers inherited from
 * CommonViewModel. Results reach the UI in one of two ways: through LiveData fields (showType,
 * remoteDeviceList) or through the ResultBuilder callbacks the caller passes in. The remote device
 * query reads searchText at the moment it is launched, so the screen should set that text first.
 * Adding or removing a common door shows a toast and posts RefreshFrgBus on EventBus.
 */
package com.elmemex.mvvm.ui.door.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.door.bean.DoorBean
import com.elmemex.mvvm.ui.door.bean.OpenDoorV2Bean
import com.elmemex.mvvm.ui.door.bus.RefreshFrgBus
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * 开门界面
 */
class OpenDoorMainModel @Inject constructor(
    private val httpRepository: GalaxyHttpRepository
) : CommonViewModel() {
    /**
     * Its current value is sent as an argument to bluetoothDoor each time
     * getRemoteDoorSystemByOrgId runs.
     */
    val searchText = MutableLiveData<String>("")
    val searchTextData = MutableLiveData<String>("")

    /**
     * Receives the number of door systems found, and 1 when there are none.
     */
    val showType = MutableLiveData<Int>()

    fun getDoorSystemByOrgIdV2(orgId: String)
    {
       launchWithLoadingAndCollect(requestBlock = {
           httpRepository.getDoorSystemByOrgIdV2(orgId)
       }, builderBlock = {
           var type :Int = 1
           setOnSuccess {
               if (it.data != null) {
                   if (it.data.dorSystems != null && it.data.dorSystems.isNotEmpty()) {
                       // For example, a response with two dorSystems sets type to 2, while a null
                       // data object or an empty list leaves it at 1.
                       type = it.data.dorSystems.size
                   }
               }
           }
           setOnComplete {
               showType.postValue(type)
           }
       })

    }

     private  val _remoteDeviceList = MutableLiveData<List<DoorBean>>()
    val remoteDeviceList: LiveData<List<DoorBean>> =  _remoteDeviceList

    fun getRemoteDoorSystemByOrgId(orgId: String) {
        launchAndCollect(requestBlock = {
            httpRepository.bluetoothDoor(orgId,searchText.value, NeighborApplication.getInstance().userId_2)
        }, builderBlock = {
            var list = listOf<DoorBean>()
            setOnSuccess {
                list = it
            }
            setOnComplete {
                // Uses value, not postValue, so observers get the update synchronously on the
                // current thread.
                _remoteDeviceList.value = list
            }
        })

    }



    /**
     * 远程开门
     * @param userId 用户id
     * @param deviceId 设备Id
     * @param deviceSn 设备序列号
     * @param remark 备注
     */
    fun openRemoteDoor(userId: String, deviceId: String, deviceSn: String, remark: String,
                         listenerBuilder: ResultBuilder<String>.() -> Unit
    ) {
        // The caller's listenerBuilder is passed straight through, so the caller handles success
        // and failure itself.
        launchAndCollect(requestBlock = {
            httpRepository.remoteDoorV2(userId, deviceId, deviceSn,remark)
        }, listenerBuilder)
    }


    fun addOrRemoteCommonDoor(
        deviceId: String,
        deviceType: Int,
        isAdd: Boolean,
        page:Int
    ) {
        launchAndCollect(requestBlock = {
            if (isAdd) httpRepository.usedDevice(deviceId, deviceType) else httpRepository.cancelUserDevice(deviceId, deviceType)
        }, builderBlock = {
            setOnDataEmpty {
                ToastUtil.showShortToast(
                    NeighborApplication.getInstance(),
                    NeighborApplication.getInstance().getString(if (isAdd) R.string.text_add_success_common_door_control else R.string.text_remove_success_common_door_control)
                )
                EventBus.getDefault()
                    .post(RefreshFrgBus(page))
            }
            setOnSuccess {
                ToastUtil.showShortToast(
                    NeighborApplication.getInstance(),
                    NeighborApplication.getInstance().getString(if (isAdd) R.string.text_add_success_common_door_control else R.string.text_remove_success_common_door_control)
                )
                EventBus.getDefault()
                    .post(RefreshFrgBus(page))
            }
            setOnResultFailed { code, msg ->
                ToastUtil.showShortToast(NeighborApplication.getInstance(), msg)
            }
            setOnError {
                // Shows a generic failure string here, while setOnResultFailed shows the server's
                // own message.
                ToastUtil.showShortToast(
                    NeighborApplication.getInstance(),
                    NeighborApplication.getInstance().getString(R.string.request_fail),
                )
            }
        })
    }


    fun backDoorV2(
        content: String?,
        listenerBuilder: ResultBuilder<String>.() -> Unit
    ) {
        launchAndCollect(requestBlock = {
            httpRepository.backDoorV2(content)
        }, listenerBuilder)
    }
}
