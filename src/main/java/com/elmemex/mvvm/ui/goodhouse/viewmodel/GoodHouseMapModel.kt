/*
 * Fetches map data and single-house details for a map screen and exposes each result through
 * read-only LiveData. getHouseForMap pairs its response with the map type as an integer.
 * getHouseInfoForMap publishes the detail bean unchanged.
 */
package com.elmemex.mvvm.ui.goodhouse.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseDetailBean
import com.elmemex.mvvm.ui.goodhouse.bean.HouseForMapPBean
import javax.inject.Inject

class GoodHouseMapModel @Inject constructor(
    var httpRepository: GalaxyHttpRepository
) : CommonViewModel() {
    private val _houseForMapData = MutableLiveData<HouseForMapPBean>()
    val houseForMapData: LiveData<HouseForMapPBean> = _houseForMapData
    private val _houseDetail = MutableLiveData<GoodHouseDetailBean>()
    val houseDetail: LiveData<GoodHouseDetailBean> = _houseDetail
    fun getHouseForMap(mapType: String?, cityId: String?) {
        launchAndCollect(
            block = {
                httpRepository.getHouseForMap(mapType, cityId)
            }, {
                setOnSuccess {
                    // A null mapType throws through !!, and non-numeric text throws from toInt.
                    // For example, "2" is stored as 2.
                    _houseForMapData.value = HouseForMapPBean(mapType?.toInt()!!, it)
                }

            }
        )
    }

    fun getHouseInfoForMap(houseId: String?) {
        launchAndCollect(
            block = {
                httpRepository.getHouseInfoForMap(houseId)
            }, {
                setOnSuccess {
                    // Only a success updates houseDetail, so observers keep the previous detail
                    // otherwise.
                    _houseDetail.value = it
                }

            }
        )
    }
}
