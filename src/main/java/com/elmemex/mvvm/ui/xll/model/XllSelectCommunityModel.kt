/*
 * Loads the community list from the repository into communityList and also exposes
 * selectCommunityMap, which this class's methods never read or change.
 */
package com.elmemex.mvvm.ui.xll.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.xll.bean.XllCommunityBean
import javax.inject.Inject

class XllSelectCommunityModel @Inject constructor(
    private var httpRepository: GalaxyHttpRepository
) : CommonViewModel() {

    /**
     * This starts as an empty map rather than null, so observers can read it before anything is
     * put in it.
     */
    val selectCommunityMap = MutableLiveData(HashMap<Int, XllCommunityBean>())

    private val _communityList = MutableLiveData<List<XllCommunityBean>>()

    val communityList: LiveData<List<XllCommunityBean>> = _communityList

    fun getXllCommunityList() {
        launchAndCollect(
            { httpRepository.getXllCommunityList() },
            {
                setOnSuccess {
                    // This uses setValue rather than postValue, so the success callback must run
                    // on the main thread.
                    _communityList.value = it
                }
            }
        )
    }
}
