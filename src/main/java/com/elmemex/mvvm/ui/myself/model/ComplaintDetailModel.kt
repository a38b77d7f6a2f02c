/*
 * Fetches one complaint's detail by id through the HTTP repository and exposes it as read-only
 * LiveData for the screen to observe.
 */
package com.elmemex.mvvm.ui.myself.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.myself.bean.ComplaintDetailBean
import javax.inject.Inject

class ComplaintDetailModel @Inject constructor(
    var httpRepository: GalaxyHttpRepository,
) : CommonViewModel() {
    private val _detailData = MutableLiveData<ComplaintDetailBean>()
    val detailData: LiveData<ComplaintDetailBean> = _detailData

    fun getComplainInfo(id: String){
        launchWithLoadingAndCollect({ httpRepository.getComplainInfo(id) }) {
            onSuccess {
                // postValue lets this callback run off the main thread, and observers get the bean
                // on the main thread; only a success updates detailData.
                _detailData.postValue(it)
            }
        }
    }
}
