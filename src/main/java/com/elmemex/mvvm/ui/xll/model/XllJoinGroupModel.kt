/*
 * Sends a request to join a club, built from the user id, the club id, the ids of the selected
 * tips and an optional remark. Afterwards it shows a toast and posts a join-success event on the
 * event bus, both when the server returns a message and when it returns no data. selectTipData and
 * remark are read only when joinClub runs, so they must be set before it is called.
 */
package com.elmemex.mvvm.ui.xll.model

import androidx.lifecycle.MutableLiveData
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.xll.bean.XllTipsBean
import com.elmemex.mvvm.ui.xll.bus.XllJoinGroupSuccessBus
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class XllJoinGroupModel @Inject constructor(private var httpRepository: GalaxyHttpRepository) : CommonViewModel() {
    val selectTipData = MutableLiveData<List<XllTipsBean>>()
    val remark = MutableLiveData<String>()


    fun joinClub(clubId: String?) {
        launchAndCollect(
            {
                httpRepository.joinClub(
                    app.userId_2,
                    clubId,
                    if (selectTipData.value == null) null else selectTipData.value?.listToString(),
                    remark.value
                )
            },
            {
                onSuccess = {
                    ToastUtil.showShortToast(it)
                    EventBus.getDefault().post(XllJoinGroupSuccessBus())
                }
                onDataEmpty = {
                    ToastUtil.showShortToast("提交申请成功")
                    EventBus.getDefault().post(XllJoinGroupSuccessBus())

                }
            })
    }

    /**
     * Turns the list into a bracketed, comma-separated list of ids, so ids 3 and 7 give "[3,7]"
     * and an empty list gives "[]".
     */
    private fun List<XllTipsBean>.listToString(): String? {
        val stringBuilder = StringBuilder()
        for (i in this) {
            stringBuilder.append(i.id).append(",")
        }
        // Removes the trailing comma, and the check stops deleteCharAt from getting index -1 when
        // the list is empty.
        if (stringBuilder.isNotEmpty()) {
            stringBuilder.deleteCharAt(stringBuilder.length - 1)
        }
        return "[$stringBuilder]"
    }
}
