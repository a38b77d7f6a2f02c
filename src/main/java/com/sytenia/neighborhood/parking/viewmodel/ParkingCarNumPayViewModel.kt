/*
 * Loads the home function permissions for the application's current org id through
 * GalaxyHttpRepository and publishes the parking-fee function list as a string in functionsList.
 */
package com.sytenia.neighborhood.parking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.utils.StringUtil
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import javax.inject.Inject

class ParkingCarNumPayViewModel @Inject constructor(private val repository: GalaxyHttpRepository) : CommonViewModel() {

    private val _functionsList = MutableLiveData<String>()

    val functionsList: LiveData<String> = _functionsList

    /**
     * 获取首页功能权限
     */
    fun homeFunctionsOld() {
        launchAndCollect(requestBlock = {
            repository.getHomeFunctionsOld(NeighborApplication.getInstance().orgid)
        }) {
            // Takes the last power whose code is "TCJF"; if none matches, null funcs are passed to
            // StringUtil.intList2String, and its result is posted.
            onSuccess = {
                _functionsList.postValue(
                    StringUtil.intList2String(it.powers.findLast { info ->
                        info.code == "TCJF"
                    }?.funcs))
            }
        }
    }
}
