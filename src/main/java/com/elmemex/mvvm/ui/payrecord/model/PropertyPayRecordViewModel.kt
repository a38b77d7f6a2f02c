/*
 * Loads the paged payment-record history through the repository and publishes the growing list
 * through propertyPayRecordData. The status and type filters arrive as display labels in LiveData
 * and are turned into numeric codes by comparing them with the activity's string resources. The
 * field page only moves forward after a success or empty response, so a failed load-more asks for
 * the same page again next time. A second flow requests an electronic receipt for a bill and
 * either shows a toast or opens the receipt page.
 */
package com.elmemex.mvvm.ui.payrecord.model

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.model.bill.PayRecordItem
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.BaseDataBindingActivity
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.payrecord.bean.PropertyPayRecordBean
import com.elmemex.mvvm.ui.payrecord.util.GoPageUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/*
 * 物业缴费记录数据
 */
@HiltViewModel
class PropertyPayRecordViewModel @Inject constructor(internal val httpRepository: GalaxyHttpRepository) :
    CommonViewModel() {

    //订单类型
    val typeData = MutableLiveData<String>()

    //缴费状态（状态:0待缴费,1缴费中,2已完成缴费,3缴费失败）
    val statusData = MutableLiveData<String>()

    //物业缴费记录数据
    private val _propertyPayRecordData = MutableLiveData<PropertyPayRecordBean>()

    var propertyPayRecordData: LiveData<PropertyPayRecordBean> = _propertyPayRecordData

    //页码
    private var page = 1
    /**
     * Also decides whether more pages exist: a response with fewer than 10 items posts refresh =
     * false.
     */
    private val pageSize = 10

    /**
     * @description
     * 获取物业缴费记录
     *
     * @param
     * isRefresh 是否刷新
     */
    fun doPayRecord(isRefresh: Boolean, activity: Activity) {
        // Refresh always asks for page 1, and load-more asks for the next page, e.g. page 3 gives
        // 4. The field page is not changed here.
        val tempPage = if (isRefresh) 1 else page + 1
        launchAndCollect({
            // The labels are compared with the activity's localized strings. A blank or unmatched
            // label gives null, so invoiceStatus is sent as null.
            val status = if (statusData.value.isNullOrBlank()) null else statusData.value.let {
                when (it) {
                    activity.getString(R.string.invoice_status_wait) -> 0
                    activity.getString(R.string.invoice_status_ing) -> 1
                    activity.getString(R.string.invoice_status_success) -> 2
                    activity.getString(R.string.invoice_status_fail) -> 3
                    else -> null
                }
            }

            // The parking-card label maps to 1 and the pre-charge label maps to 2. Any other label
            // gives null.
            val type = if (typeData.value.isNullOrBlank()) null else typeData.value.let {
                when (it) {
                    activity.getString(R.string.parking_card_pay) -> 1
                    activity.getString(R.string.text_charge_pre) -> 2
                    else -> null
                }
            }

            httpRepository.findHistoryOrder(
                pageIndex = tempPage,
                pageSize = pageSize,
                invoiceStatus = status,
                type = type
            )

        }, {


            // Refresh results always apply. A load-more result applies only if its page differs
            // from the stored one, so a repeated response for page 3 after page is already 3 is
            // not appended twice.
            setOnSuccess {
                //刷新视图看
                if (isRefresh || this@PropertyPayRecordViewModel.page != tempPage) {
                    this@PropertyPayRecordViewModel.page = tempPage
                    // The old list is copied into a new ArrayList, so the posted bean holds a
                    // fresh list instead of the one observers already have.
                    val data = if (isRefresh) ArrayList<PayRecordItem>() else
                        ArrayList<PayRecordItem>(
                            _propertyPayRecordData.value?.list.takeUnless { list ->
                                list.isNullOrEmpty()
                            } ?: ArrayList()
                        )

                    data.addAll(it)
                    // For example, 10 items set refresh to true and 7 items set it to false.
                    // postValue allows this from a background thread.
                    _propertyPayRecordData.postValue(
                        PropertyPayRecordBean(
                            refresh = it.isNotEmpty() && it.size >= pageSize,
                            list = data
                        )
                    )
                }


            }

            // An empty response still moves page forward. On refresh it posts an empty list, which
            // clears the records.
            setOnDataEmpty {
                if (isRefresh || this@PropertyPayRecordViewModel.page != tempPage) {
                    this@PropertyPayRecordViewModel.page = tempPage

                    val data = if (isRefresh) ArrayList<PayRecordItem>() else
                        ArrayList<PayRecordItem>(
                            _propertyPayRecordData.value?.list.takeUnless { list ->
                                list.isNullOrEmpty()
                            } ?: ArrayList()
                        )

                    _propertyPayRecordData.postValue(
                        PropertyPayRecordBean(
                            refresh = false,
                            list = data
                        )
                    )
                }
            }


        })


    }


    /*
     * @description
     * 申请电子发票
     *
     * @param
     * billId 账单id
     */
    fun doApplicationElectronicReceipt(billId: Int?, activity: BaseDataBindingActivity) {
        launchWithLoadingAndCollect({
            // The loading view opened here is closed in setOnComplete.
            activity.showLoading()
            httpRepository.openReceipt(billId)
        }, {

            setOnSuccess {
                // A blank receipt string is treated like empty data and shows the in-progress
                // toast. Only a non-blank value is passed on for navigation.
                if (it.isBlank()) {

                    ToastUtil.showShortToast(
                        activity,
                        R.string.electronic_receipt_status_ing
                    )

                } else {
                    GoPageUtil.goElectronicReceipt(
                        it,
                        activity
                    )
                }
            }

            setOnDataEmpty {
                ToastUtil.showShortToast(
                    activity,
                    R.string.electronic_receipt_status_ing
                )
            }

            // The failure message is shown as it is.
            setOnFailed { _, msg ->
                ToastUtil.showShortToast(activity, msg)
            }
            setOnComplete {
                activity.dismissLoading()
            }

        })
    }


}
