/*
 * Loads a parking invoice's detail into observable state and, as a separate call, fetches the
 * token and page address needed to open a car invoice, then either navigates there or shows a
 * toast. Detail results reach observers only through detailData, while the open-invoice call
 * reports to the given activity and never touches detailData.
 */
package com.elmemex.mvvm.ui.payrecord.model

import androidx.lifecycle.MutableLiveData
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.BaseDataBindingActivity
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.payrecord.bean.CarInvoiceRespBean
import com.elmemex.mvvm.ui.payrecord.util.GoPageUtil
import javax.inject.Inject

class CarInvoiceDetailViewModel @Inject constructor(private  var httpRepository: GalaxyHttpRepository) :
    CommonViewModel() {
    /**
     * Only the success callback writes here, through postValue, so a failed detail request leaves
     * the previous value in place.
     */
    val detailData: MutableLiveData<CarInvoiceRespBean> = MutableLiveData<CarInvoiceRespBean>()

    /**
     * 获取停车开票详情接口
     * @param onlineOrderSn String?
     * @param payTime String?
     */
    fun getOrderInvoiceDetailForPark(onlineOrderSn: String?,payTime:String?) {
        launchAndCollect({
            httpRepository.getOrderInvoiceDetailForPark(onlineOrderSn,payTime)
        }) {
            setOnSuccess {
                detailData.postValue(it)
            }


        }
    }

    /**
     * 获取开票需要的数据
     * @param onlineOrderSn String?
     * @param areaCode String?
     * @param payAmount String?
     * @param activity BaseDataBindingActivity
     */
    fun openInvoiceForPark(onlineOrderSn: String?,areaCode:String?,payAmount:String?,activity: BaseDataBindingActivity){
        launchWithLoadingAndCollect({
             httpRepository.openInvoiceForPark("1",onlineOrderSn,areaCode,payAmount)
        }){
            setOnSuccess {
                // Both token and h5Url must be non-blank before navigating, which is what keeps
                // the non-null assertions on the next branch from throwing.
                if (it.token.isNullOrBlank() || it.h5Url.isNullOrBlank()){
                    ToastUtil.showShortToast(activity, R.string.text_data_error)
                }else{
                    GoPageUtil.goInvoiceForCar(true, it.token!!, it.h5Url!!, activity)
                }

            }
            // The first callback argument is ignored; only the message text is shown.
            setOnFailed { _, s ->
                ToastUtil.showShortToast(activity, s)
            }
        }
    }


}
