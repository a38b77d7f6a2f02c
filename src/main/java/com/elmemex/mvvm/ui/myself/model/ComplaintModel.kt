/*
 * ViewModel for a complaint screen. It loads the complaint type tree from the repository into
 * read-only LiveData, and it submits a complaint built from the text held in contentData plus an
 * optional photo URL string. contentData should be set before addComplain runs.
 */
package com.elmemex.mvvm.ui.myself.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.myself.bean.ComplaintTreeBean
import com.elmemex.mvvm.ui.myself.ui.ComplaintActivity
import me.goldze.mvvmhabit.base.AppManager
import javax.inject.Inject

class ComplaintModel @Inject constructor(
    var httpRepository: GalaxyHttpRepository
) : CommonViewModel() {

    /**
     * Holds the complaint text. addComplain sends its current value, which is null if nothing was
     * ever set.
     */
    val contentData = MutableLiveData<String>()
    // 反馈树
    private val _complaintTreeData = MutableLiveData<List<ComplaintTreeBean>>()
    val complaintTreeData: LiveData<List<ComplaintTreeBean>> = _complaintTreeData

    fun getComplainTypeList() {
        launchWithLoadingAndCollect({
            httpRepository.getComplainTypeList()
        }) {
            onSuccess {
                // postValue can be called from a background thread; observers receive only the
                // latest posted list.
                _complaintTreeData.postValue(it)
            }
        }
    }

    fun addComplain(
        activity: ComplaintActivity,
        complainType: String,
        photoUrlList: String?
    ) {
        launchAndCollect({
            httpRepository.addComplain(
                complainType, contentData.value, photoUrlList
            )
        }) {
            onSuccess {
                ToastUtil.showShortToast(
                    activity,
                    activity.getString(R.string.advice_repair_success)
                )
                // The activity is closed only on success. On failure it stays open and the server
                // message is shown instead.
                AppManager.getAppManager().finishActivity(activity)
            }
            onFailed{_,msg->
                ToastUtil.showShortToast(
                    activity,
                    msg
                )
            }
        }
    }
}
