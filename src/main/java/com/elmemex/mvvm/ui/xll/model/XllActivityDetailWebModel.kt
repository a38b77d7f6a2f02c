/*
 * Fetches an activity's sign-up status and details, and cancels a sign-up, through
 * GalaxyHttpRepository inside launchAndCollect. Fetched beans go into private MutableLiveData
 * exposed read-only. Cancelling toasts and posts XllSignUpActivitySuccessBus to default EventBus
 * subscribers.
 */
package com.elmemex.mvvm.ui.xll.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.xll.bean.XllActivityDetailBean
import com.elmemex.mvvm.ui.xll.bean.XllSignStatusBean
import com.elmemex.mvvm.ui.xll.bus.XllSignUpActivitySuccessBus
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class XllActivityDetailWebModel @Inject constructor(private var httpRepository: GalaxyHttpRepository) :
    CommonViewModel() {

    private val _signStatusData = MutableLiveData<XllSignStatusBean>()
    val signStatusData: LiveData<XllSignStatusBean> get() = _signStatusData
    fun getSignStatus(activityId:String?) {
        launchAndCollect({ httpRepository.getSignStatus(activityId) }, {
            // postValue works from any thread, and if two results arrive before the main thread
            // runs, observers see only the latest.
            setOnSuccess { bean ->
                _signStatusData.postValue(bean)
            }
        })
    }

    private val _activityDetailData = MutableLiveData<XllActivityDetailBean>()
    val activityDetailData: LiveData<XllActivityDetailBean> get() = _activityDetailData
    fun getActivityDetails(activityId:String?) {
        launchAndCollect({ httpRepository.getActivityDetails(activityId) }, {
            setOnSuccess { bean ->
                _activityDetailData.postValue(bean)
            }
        })
    }

    fun cancelSignupActivity(activityId:String?) {
        launchAndCollect({ httpRepository.cancelSignupActivity(activityId) }, {
            // Toasts the response payload itself as the message, then posts the same event as the
            // empty case.
            setOnSuccess {
                ToastUtil.showShortToast(it)
                EventBus.getDefault().post(XllSignUpActivitySuccessBus())
            }
            // An empty response still counts as cancelled, so a fixed toast replaces the missing
            // message.
            setOnDataEmpty {
                ToastUtil.showShortToast("取消报名成功")
                EventBus.getDefault().post(XllSignUpActivitySuccessBus())
            }
        })
    }
}
