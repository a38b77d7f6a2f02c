/*
 * Keeps the city, range and contact inputs in LiveData fields and combines them with the house
 * type and area from the caller into a find-house report request. The repository call and the
 * caller's listener builder go to launchAndCollect, which reports the result.
 */
package com.elmemex.mvvm.ui.goodhouse.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import javax.inject.Inject

class HelpFindHouseViewModel @Inject constructor(
    private var httpRepository: GalaxyHttpRepository
) : CommonViewModel() {
    val cityData =  MutableLiveData<String>()
    val rangData =  MutableLiveData<String>()
    val contactData =  MutableLiveData<String>()
    val contactTeleData =  MutableLiveData<String>()


    /**
     * 新增房子寻找报告
     * <p>
     * cityId	城市id(地图城市)
     * cityName	城市名称
     * rang	范围
     * doorModel	户型
     * area	面积
     * contacts	联系人
     * contactsTele	联系电话
     */
    fun  addHouseFindRoom(
        cityId: String?,
        doorModel: String,
        area: String,
        listenerBuilder: ResultBuilder<String>.() -> Unit
    ){
        launchAndCollect({
            // cityData must hold a value before this call, or the !! throws; range and contact
            // values are passed on even when null.
            httpRepository.addHouseFindRoom(cityId, cityData.value!!,
                rangData.value, doorModel, area, contactData.value,
                contactTeleData.value)
        },listenerBuilder)
    }
}
