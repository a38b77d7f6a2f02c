/*
 * Loads the signed-in user's parking payment records page by page, filtered by the year and type
 * held in the two LiveData inputs. Each page is merged with the rows already loaded and published
 * through carPayRecordData, along with a flag saying whether more pages may exist.
 */
package com.elmemex.mvvm.ui.payrecord.model

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.galvivik.xinghe.R
import com.sytenia.neighborhood.NeighborApplication
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.car.bean.ParkingPayHistoryBean
import com.elmemex.mvvm.ui.payrecord.bean.ParkingPayHistoryRefreshBean

import javax.inject.Inject

class CarPayRecordViewModel @Inject constructor(
    private var httpRepository: GalaxyHttpRepository
) : CommonViewModel() {
    val yearData: MutableLiveData<Int> = MutableLiveData()  //yyyy
    val typeData: MutableLiveData<String> = MutableLiveData() //类型

    private val _carPayRecordData: MutableLiveData<ParkingPayHistoryRefreshBean> = MutableLiveData()
    val carPayRecordData: LiveData<ParkingPayHistoryRefreshBean> = _carPayRecordData

    private var page = 1

    /**
     * 停车记录
     * @param isRefresh 用以区分下拉刷新和底部加载
     * @param activity 重组type
     */
    fun doPayRecord(isRefresh: Boolean, activity: Activity) {
        launchAndCollect({
            // A refresh restarts at page 1; otherwise the page advances, so after pages 1 and 2, a
            // load-more asks for page 3.
            page = if (isRefresh) 1 else ++page
            // The chosen type text is matched against localized strings: month card sends 1,
            // temporary parking sends 0, and anything else, including null, sends null.
            val type = when (typeData.value) {
                activity.getString(R.string.parking_type_month) -> 1    //月卡
                activity.getString(R.string.parking_type_temp) -> 0     //临停
                else -> null
            }
            // The page size of 10 must match the size check used to set the more-pages flag.
            httpRepository.getCarOrderListAll(
                NeighborApplication.getInstance().user_2.username,
                type,
                yearData.value,
                page,
                10
            )
        }, {
            // The callbacks fill these, and onComplete publishes them.
            var more = false
            val tmpList = arrayListOf<ParkingPayHistoryBean>()
            // With 10 rows more is true, with 7 it is false; on later pages the old rows go first
            // so new ones append.
            onSuccess = {
                more = !it.info.isNullOrEmpty() && it.info.size >= 10
                if (page > 1) {
                    _carPayRecordData.value?.data?.let { data ->
                        if (data.isNotEmpty()) tmpList.addAll(data)
                    }
                }
                if (!it.info.isNullOrEmpty())
                    tmpList.addAll(it.info)
            }
            // An empty load-more keeps the rows shown and leaves more false, while an empty first
            // page publishes an empty list.
            onDataEmpty = {
                if (page > 1) {
                    _carPayRecordData.value?.data?.let { data ->
                        if (data.isNotEmpty()) tmpList.addAll(data)
                    }
                }
            }
            onFailed = { _, _ ->
                if (page > 1) {
                    _carPayRecordData.value?.data?.let { data ->
                        if (data.isNotEmpty()) tmpList.addAll(data)
                    }
                }
            }
            // A new bean replaces the previous value rather than changing it in place.
            onComplete = {
                _carPayRecordData.postValue(ParkingPayHistoryRefreshBean(tmpList, more))
            }
        })
    }
}
