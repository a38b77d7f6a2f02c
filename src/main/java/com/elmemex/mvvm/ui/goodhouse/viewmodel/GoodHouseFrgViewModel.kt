/*
 * Holds state shared by the house fragment: search text (initially empty), refresh parameters and
 * city name, with no loading logic.
 */
package com.elmemex.mvvm.ui.goodhouse.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefreshChildBean

class GoodHouseFrgViewModel : CommonViewModel() {
    val searchText = MutableLiveData("")
    val refreshData =
        MutableLiveData<GoodHouseRefreshChildBean>()
    val cityNameData = MutableLiveData<String>()
}
