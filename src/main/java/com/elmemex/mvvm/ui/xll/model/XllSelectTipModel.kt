/*
 * Fetches the full label list from the repository and exposes each successful result through the
 * read-only tipListData.
 */
package com.elmemex.mvvm.ui.xll.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.xll.bean.XllTipsBean
import javax.inject.Inject

class XllSelectTipModel @Inject constructor(
    private var httpRepository: GalaxyHttpRepository
) : CommonViewModel() {

    private val _tipListData = MutableLiveData<List<XllTipsBean>>()

    val tipListData: LiveData<List<XllTipsBean>> = _tipListData

    fun getAllLabelList() {
        launchAndCollect(
            { httpRepository.getAllLabelList() },
            {
                setOnSuccess {
                    // postValue allows delivery from any thread; if several values are posted
                    // before the main thread handles them, observers see only the last.
                    _tipListData.postValue(it)
                }
            }
        )
    }
}
