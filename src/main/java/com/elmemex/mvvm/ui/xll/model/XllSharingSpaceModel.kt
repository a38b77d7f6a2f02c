/*
 * Backs the shared-space reservation screens by calling GalaxyHttpRepository and publishing
 * results. Each request runs through launchAndCollect, and the onSuccess block receives the
 * response. Detail and monthly calendar results are posted to read-only LiveData for observers.
 * Applying for or cancelling a reservation acts directly instead: it navigates or toasts, then
 * posts XllShareSpaceStatusChangeBus on EventBus so other screens can refresh.
 */
package com.elmemex.mvvm.ui.xll.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.xll.bean.XllShareSpaceDetailBean
import com.elmemex.mvvm.ui.xll.bean.XllShareSpaceMonthBean
import com.elmemex.mvvm.ui.xll.bean.XllShareSpaceSelectTimeChargeBean
import com.elmemex.mvvm.ui.xll.bean.XllShareSpaceSignUpResp
import com.elmemex.mvvm.ui.xll.bus.XllShareSpaceStatusChangeBus
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class XllSharingSpaceModel @Inject constructor(var httpRepository: GalaxyHttpRepository) : CommonViewModel() {
    private val _detailData = MutableLiveData<XllShareSpaceDetailBean>()
    val detailData: LiveData<XllShareSpaceDetailBean> = _detailData

    val reserveTimeData = MutableLiveData<XllShareSpaceSelectTimeChargeBean>()

    private val _monthListData = MutableLiveData<List<XllShareSpaceMonthBean>>()
    val monthListData: LiveData<List<XllShareSpaceMonthBean>> = _monthListData


    // 获取预定详情
    fun getReserveDetail(id: String?) {
        // postValue can be called from any thread, but if several results arrive before the main
        // thread runs, observers see only the last one.
        launchAndCollect({
            httpRepository.getReserveDetail(id)
        }) {
            onSuccess = {
                _detailData.postValue(it)
            }
        }
    }

    //获取一个月的预定情况
    fun getReserveCalendar(month: String?) {
        launchAndCollect({
            httpRepository.getReserveCalendar(month)
        }) {
            onSuccess = {
                _monthListData.postValue(it)
            }
        }

    }

    // 申请预定
    fun applyReserve(
        reserveId: String?,
        userName: String?,
        orderPhone: String?,
        reserveNum: String?,
        reserveDate: String?,
        reserveChargeId: Int?,
    ) {
        // The explicit type argument fixes the onSuccess parameter as XllShareSpaceSignUpResp,
        // which is handed to the result screen as "bean".
        launchAndCollect<XllShareSpaceSignUpResp>({
            // The logged-in user's username goes as the fourth argument, separately from the
            // userName the caller passes in.
            httpRepository.applyReserve(
                reserveId,
                userName,
                orderPhone,
                app.user_2.username,
                reserveNum,
                reserveDate,
                reserveChargeId
            )
        }) {
            onSuccess = {
                ARouter.getInstance().build("/xll/activity/sharespaceresult")
                    .withObject("bean", it)
                    .withBoolean("free", true)
                    .navigation()
                EventBus.getDefault().post(XllShareSpaceStatusChangeBus())
            }
        }
    }

    // 免费预定直接取消，否则申请退款
    fun cancelReserve(
        reserveId: String?,
        free: Boolean
    ) {
        launchAndCollect({
            // The free flag picks the endpoint: true cancels outright, false asks for a refund.
            if (free) {
                httpRepository.cancelReserve(reserveId, app.user_2.username)
            } else {
                httpRepository.refundReserve(reserveId, app.user_2.username)
            }
        }) {
            // The response itself is shown as the toast text.
            onSuccess = {
                ToastUtil.showShortToast(it)
                EventBus.getDefault().post(XllShareSpaceStatusChangeBus())
            }
            // When the response has no data, a fixed success toast is shown instead. The event is
            // still posted, so listeners refresh on either path.
            onDataEmpty = {
                ToastUtil.showShortToast("取消预定成功")
                EventBus.getDefault().post(XllShareSpaceStatusChangeBus())
            }
        }
    }

}
