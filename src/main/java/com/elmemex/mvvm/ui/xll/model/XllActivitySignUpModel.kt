/*
 * Fetches one activity's details and signs the current user up for an activity. Detail results are
 * posted to activityDetailData. Sign-up results are not stored: both a success body and an empty
 * response show a toast and post XllSignUpActivitySuccessBus on the default EventBus. The two
 * calls are independent of each other.
 */
package com.elmemex.mvvm.ui.xll.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.xll.bean.XllActivityDetailBean
import com.elmemex.mvvm.ui.xll.bus.XllSignUpActivitySuccessBus
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class XllActivitySignUpModel @Inject constructor(
    private var httpRepository: GalaxyHttpRepository
) : CommonViewModel() {

    private val _activityDetailData = MutableLiveData<XllActivityDetailBean>()

    val activityDetailData: LiveData<XllActivityDetailBean> = _activityDetailData

    fun getActivityDetails(activityId: String?) {
        launchAndCollect({
            httpRepository.getActivityDetails(activityId)
        }, {
            setOnSuccess { bean ->
                _activityDetailData.postValue(bean)
            }
        })
    }

    fun signUpActivity(
        activityId: String?,
        signPhone: String,
        adultNum: String?,
        childNum: String?
    ) {
        launchAndCollect({
            // A blank phone string is sent as null, because takeIf returns null when its check
            // fails.
            httpRepository.signUpActivity(
                activityId,
                app.user_2.username,
                signPhone.takeIf { !it.isBlank() },
                adultNum,
                childNum,
                app.orgid
            )
        }, {
            setOnSuccess {
                // The success payload is shown as the toast text.
                ToastUtil.showShortToast(it)
                EventBus.getDefault().post(XllSignUpActivitySuccessBus())
            }
            setOnDataEmpty {
                // An empty response is still treated as a successful sign-up, with a fixed
                // message.
                ToastUtil.showShortToast("报名成功")
                EventBus.getDefault().post(XllSignUpActivitySuccessBus())
            }
        })
    }

}
