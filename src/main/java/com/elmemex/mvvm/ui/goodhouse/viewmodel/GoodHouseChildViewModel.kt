/*
 * Loads one page of house listings for a tab and publishes it through houseList. The city and
 * search text come from refreshData, which must already hold a value before getGoodHouseList runs.
 * Non-empty content from a successful response is gathered, and on completion the page is posted.
 */
package com.elmemex.mvvm.ui.goodhouse.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean
import com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefreshChildBean
import javax.inject.Inject

class GoodHouseChildViewModel @Inject constructor(
    private var httpRepository: GalaxyHttpRepository
) : CommonViewModel() {
    /**
     * Read with !! inside the request block, so a null value fails the request before it is sent.
     */
    val refreshData =
        MutableLiveData<GoodHouseRefreshChildBean>()
    private val _houseList = MutableLiveData<List<GoodHouseRefBean.ContentDTO>>()
    val houseList: LiveData<List<GoodHouseRefBean.ContentDTO>> = _houseList
    /**
     * position is the tab index and becomes the label filter sent with the request.
     */
    fun getGoodHouseList(pageIndex: Int, pageSize: Int, position: Int) {
        launchAndCollect(
            block = {
                val cityCode = refreshData.value!!.cityId
                val roomName = refreshData.value!!.searchText
                // Tab 0 has no label filter; tabs 3 and 4 use each other's label id
                val labelId = when (position) {
                    0 -> null
                    3 -> "4"
                    // Any other tab sends its own index, for example position 2 sends "2".
                    4 -> "3"
                    else -> position.toString()
                }
                httpRepository.getHttpHouseList(cityCode, roomName, pageIndex, pageSize, labelId)
            }, {
                // A fresh list is made for each call, so earlier pages never carry over.
                val list = arrayListOf<GoodHouseRefBean.ContentDTO>()
                setOnSuccess { res ->
                    res.content?.isNotEmpty()?.run {
                        list.addAll(res.content)
                    }
                }
                setOnComplete { _houseList.postValue(if (list.isEmpty()) emptyList() else list) }

            }
        )
    }
}
