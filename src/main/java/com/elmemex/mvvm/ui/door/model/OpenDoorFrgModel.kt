/*
 * Loads door groups for an organization through GalaxyHttpRepository and exposes them to the view
 * through doorList. It also renames a device. Both list loaders send the current searchText as a
 * filter and drop groups that have no doors. They then mark the remaining groups expanded and set
 * doorList in the completion callback. Renaming reports its result through toasts, and on an
 * empty-data success it posts a RefreshFrgBus event so listening screens reload.
 */
package com.elmemex.mvvm.ui.door.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.door.bean.CommonDoorBean
import com.elmemex.mvvm.ui.door.bus.RefreshFrgBus
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class OpenDoorFrgModel @Inject constructor(private var httpRepository: GalaxyHttpRepository) :
    CommonViewModel() {

    val position = MutableLiveData<Int>()

    private val _doorList = MutableLiveData<List<CommonDoorBean>>()
    val doorList: LiveData<List<CommonDoorBean>> = _doorList
    /**
     * Its value at call time, possibly null, is sent as the search filter by both list loaders.
     */
    val searchText = MutableLiveData<String>()

    fun getDoorListByOrgId(orgId: String) {
        launchAndCollect(
            { httpRepository.getDoorListByOrgId(orgId, searchText.value) },
            {
                // Starts empty, so when onSuccess does not run the completion step still publishes
                // an empty list.
                var tmpList: MutableList<CommonDoorBean> = mutableListOf()
                this.onSuccess {
                    // Works on a copy so removals don't disturb the loop over it; for example,
                    // three groups where one has an empty doorList leave two.
                    tmpList = it.toMutableList()
                    for (item in it) {
                        if (item.doorList.isNullOrEmpty()){
                            tmpList.remove(item)
                        }
                    }
                    for (item in tmpList) {
                        if (!item.doorList.isNullOrEmpty()){
                            for (itemInSon in item.doorList!!){
                                // Every child door of a kept group gets userId "1";
                                // getBlueAndRemoteDoorList skips this step and only expands.
                                itemInSon.userId = "1"
                            }
                            item.itemExpand = true
                        }
                    }
                }
                this.onComplete { _doorList.value = tmpList.ifEmpty { listOf() } }
            }
        )
    }

    fun getBlueAndRemoteDoorList(orgId: String) {
        launchAndCollect(
            { httpRepository.getBlueAndRemoteDoorList(orgId, searchText.value) },
            {
                var tmpList: MutableList<CommonDoorBean> = mutableListOf()
                this.onSuccess {
                    tmpList = it.toMutableList()
                    for (item in it) {
                        if (item.doorList.isNullOrEmpty()){
                            tmpList.remove(item)
                        }
                    }
                    for (item in tmpList) {
                        item.itemExpand = true
                    }
                }
                this.onComplete { _doorList.value = tmpList.ifEmpty { listOf() } }
            }
        )
    }

    fun userDeviceName(deviceId: String, deviceType: Int, deviceName: String, page: Int, isCommon: Boolean) {
        launchAndCollect({
            httpRepository.userDeviceName(deviceId, deviceType, deviceName)
        },{
            // An empty-data result counts as success here: listeners receive the page and isCommon
            // values to reload, then a success toast appears.
            this.onDataEmpty {
                EventBus.getDefault().post(RefreshFrgBus(page, isCommon))
                ToastUtil.showShortToast(NeighborApplication.getInstance(), NeighborApplication.getInstance().getString( R.string.text_add_success_common_door_control))
            }
            // A result failure shows the server's message, while onError shows a fixed
            // request-failed text.
            this.onResultFailed { _, errorMsg ->
                ToastUtil.showShortToast(NeighborApplication.getInstance(), errorMsg)
            }
            this.onError {
                ToastUtil.showShortToast(NeighborApplication.getInstance(), NeighborApplication.getInstance().getString(R.string.request_fail) )
            }
        })
    }
}
