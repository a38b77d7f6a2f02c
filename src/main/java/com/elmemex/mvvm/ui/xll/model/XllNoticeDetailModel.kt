/*
 * Fetches one notice's detail by id through the repository and republishes each successful result
 * through the read-only xllNoticeDetailData.
 */
package com.elmemex.mvvm.ui.xll.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.xll.bean.XllNoticeDetailBean
import javax.inject.Inject

class XllNoticeDetailModel @Inject constructor(
    private var httpRepository: GalaxyHttpRepository
) : CommonViewModel() {

    private val _xllNoticeDetailData = MutableLiveData<XllNoticeDetailBean>()

    val xllNoticeDetailData: LiveData<XllNoticeDetailBean> = _xllNoticeDetailData

    fun getNoticeDetail(id: String?) {

        launchAndCollect(
            { httpRepository.getNoticeDetail(id) },
            {
                setOnSuccess {
                    // postValue lets this run off the main thread; only a success callback is set,
                    // so other outcomes leave the LiveData as it was.
                    _xllNoticeDetailData.postValue(it)
                }
            }
        )

    }
}
