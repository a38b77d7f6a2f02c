/*
 * Loads the top order information for a bill into payRecordData, and applies for an electronic
 * receipt for that bill. The receipt request reports its outcome on the given activity, either by
 * showing a toast or by opening the receipt page. Both requests run inside loading-wrapped
 * launches.
 */
package com.elmemex.mvvm.ui.payrecord.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.model.bill.PayRecordItem
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.BaseDataBindingActivity
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.payrecord.util.GoPageUtil
import javax.inject.Inject

class PayDetailPreModel @Inject constructor(
        private val httpRepository: GalaxyHttpRepository
): CommonViewModel() {

    private val _payRecordData = MutableLiveData<PayRecordItem>()
    /**
     * Only the read-only view is exposed, so values can be posted only from inside this model.
     */
    val payRecordData: LiveData<PayRecordItem> = _payRecordData

    /**
     * 获取顶部订单信息
     * @param billId
     */
    fun getPayOrderInfo(billId : Int?) {
        launchWithLoadingAndCollect({
            httpRepository.getPayOrderInfo(billId)
        },{
            setOnSuccess {
                _payRecordData.postValue(it)
            }
        })
    }

    /**
     * 开通电子收据
     */
    fun doApplicationElectronicReceipt(billId : Int?, activity: BaseDataBindingActivity){
        launchWithLoadingAndCollect({
            // The activity's own loading indicator is shown when the request block runs, and
            // setOnComplete below dismisses it.
            activity.showLoading()
            httpRepository.openReceipt(billId)
        },{
            setOnSuccess {
                // A blank result gets the same "in progress" toast as empty data. Only a non-blank
                // string is passed on to the receipt page.
                if (it.isBlank()){
                    ToastUtil.showShortToast(activity, R.string.electronic_receipt_status_ing)
                }else{
                    GoPageUtil.goElectronicReceipt(it, activity)
                }
            }
            setOnDataEmpty {
                ToastUtil.showShortToast(activity, R.string.electronic_receipt_status_ing)
            }
            // The failure code is ignored, and only the message is shown.
            setOnFailed { code, message ->
                ToastUtil.showShortToast(activity, message)
            }
            setOnComplete {
                activity.dismissLoading()
            }
        })
    }
}
