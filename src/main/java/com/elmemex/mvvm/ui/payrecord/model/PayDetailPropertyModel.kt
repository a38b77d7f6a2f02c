/*
 * Fetches a bill's pay record and requests its electronic receipt, with both calls going through
 * launchWithLoadingAndCollect, which takes a request block and a block of result callbacks.
 * getPayOrderInfo posts the fetched record to a LiveData for observers.
 * doApplicationElectronicReceipt either shows an in-progress toast or opens the receipt using the
 * returned string.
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

class PayDetailPropertyModel @Inject constructor(
        var httpRepository: GalaxyHttpRepository
) : CommonViewModel() {
    /**
     * Only this class writes the record; observers get the read-only view below.
     */
    private val _payRecordData = MutableLiveData<PayRecordItem>()
    val payRecordData: LiveData<PayRecordItem> = _payRecordData

    fun getPayOrderInfo(billId: Int?) {
        launchWithLoadingAndCollect({
            httpRepository.getPayOrderInfo(billId)
        }) {
            setOnSuccess {
                // postValue hands the value to the main thread, so this works from any callback
                // thread.
                _payRecordData.postValue(it)
            }
        }
    }

    fun doApplicationElectronicReceipt(billId: Int?, activity: BaseDataBindingActivity) {
        launchWithLoadingAndCollect({
            // Paired with dismissLoading in setOnComplete, which ends the loading state.
            activity.showLoading()
            httpRepository.openReceipt(billId)
        }) {
            setOnSuccess {
                // A blank result is handled the same way as empty data below: the receipt is
                // treated as still in progress.
                if (it.isBlank()) {
                    ToastUtil.showShortToast(
                            activity, R.string.electronic_receipt_status_ing
                    )
                } else {
                    GoPageUtil.goElectronicReceipt(
                            it, activity
                    )
                }
            }
            setOnDataEmpty {
                ToastUtil.showShortToast(
                        activity, R.string.electronic_receipt_status_ing
                )
            }
            // Shows the server's message as it is.
            setOnFailed { code, message ->
                ToastUtil.showShortToast(
                        activity, message
                )
            }
            setOnComplete { activity.dismissLoading() }
        }
    }
}
