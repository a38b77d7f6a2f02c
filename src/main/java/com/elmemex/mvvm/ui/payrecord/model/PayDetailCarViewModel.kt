/*
 * Fetches the invoice detail for a parking order by order number and pay time through the
 * repository, and publishes a successful result to detailData for observers.
 */
package com.elmemex.mvvm.ui.payrecord.model

import androidx.lifecycle.MutableLiveData
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.payrecord.bean.CarInvoiceRespBean
import javax.inject.Inject

class PayDetailCarViewModel @Inject constructor(
    private val httpRepository: GalaxyHttpRepository
) : CommonViewModel() {
    val detailData = MutableLiveData<CarInvoiceRespBean>()

    fun getOrderInvoiceDetailForPark(onlineOrderSn: String?, payTime: String?) {
        launchAndCollect({
            httpRepository.getOrderInvoiceDetailForPark(onlineOrderSn, payTime)
        }, {
            // postValue hands the value to the main thread, so this works whichever thread runs
            // the success callback.
            setOnSuccess { detailData.postValue(it) }
        })
    }
}
