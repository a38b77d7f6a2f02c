/*
 * A view model that loads parking payment history filtered by parking type and time, and requests
 * an invoice for one parking order. The UI sets timeData and typeData before calling
 * getCarOrderList, and then observes parkingPayHistoryData for the posted list. openInvoiceForPark
 * either shows a toast or opens the H5 invoice page.
 */
package com.elmemex.mvvm.ui.car.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.BaseDataBindingActivity
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.car.bean.ParkingPayHistoryBean
import com.elmemex.mvvm.ui.payrecord.util.GoPageUtil
import javax.inject.Inject

class ParkingPayHistoryModel @Inject constructor(
    var httpRepository: GalaxyHttpRepository
) : CommonViewModel() {
    val timeData = MutableLiveData<String>()
    val typeData = MutableLiveData<String>()

    private val _parkingPayHistoryData: MutableLiveData<MutableList<ParkingPayHistoryBean>> =
        MutableLiveData()
    val parkingPayHistoryData = _parkingPayHistoryData as LiveData<MutableList<ParkingPayHistoryBean>>

    fun getCarOrderList(mContext: Context) {
        return launchAndCollect({
            var type: String? = null
            // The type filter stays null when typeData is unset or holds the "type" or "all"
            // label, so no type filter is sent.
            if (typeData.value != null && mContext.getString(R.string.type) != typeData.value && mContext.getString(
                    R.string.community_title_all
                ) != typeData.value
            ) {
                // The temporary-parking label maps to "0", and any other label maps to "1".
                type =
                    if (mContext.getString(R.string.parking_type_temp) == typeData.value) "0" else "1"
            }
            this.httpRepository.getCarOrderList(type, timeData.value)
        }, {
            // Results are collected here and posted on completion, so an empty or unfilled
            // response still posts an empty list.
            val tmpList = arrayListOf<ParkingPayHistoryBean>()
            setOnSuccess {
                if (it.isNotEmpty()) tmpList.addAll(it)
            }
            setOnComplete {
                _parkingPayHistoryData.postValue(tmpList)
            }
        })
    }

    fun openInvoiceForPark(
        onlineOrderSn: String?,
        areaCode: String?,
        payAmount: String?,
        activity: BaseDataBindingActivity
    ) {
        launchWithLoadingAndCollect({
            val parkPay = "1"
            // 可为null
            httpRepository.openInvoiceForPark(parkPay, onlineOrderSn, areaCode, payAmount)
        }, {
            setOnSuccess {
                // Both values must be non-blank, which is why the non-null assertions below hold.
                if (it.token.isNullOrBlank() || it.h5Url.isNullOrBlank()) {
                    ToastUtil.showShortToast(activity, R.string.text_data_error)
                } else {
                    // 跳转到h5开票页面
                    GoPageUtil.goInvoiceForCar(
                        true, it.token!!,
                        it.h5Url!!,
                        activity
                    )
                }
            }
            // Only the failure message is shown; the code is ignored.
            setOnFailed { code, failMsg ->
                ToastUtil.showShortToast(activity, failMsg);
            }
        })
    }
}
