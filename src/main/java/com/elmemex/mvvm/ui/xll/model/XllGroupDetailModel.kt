/*
 * Loads a club's activities page by page, and its members, through the repository, and publishes
 * the results as LiveData. An activity load works out the page it wants before the request starts.
 * It only records that page in addDataToLiveData, which either replaces the current list or adds
 * to it. Members are fetched as one first page.
 */
package com.elmemex.mvvm.ui.xll.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.xll.bean.XllActivityBean
import com.elmemex.mvvm.ui.xll.bean.XllActivityRefreshBean
import com.elmemex.mvvm.ui.xll.bean.XllClubBean
import com.elmemex.mvvm.ui.xll.bean.XllGroupMemberBean
import javax.inject.Inject

class XllGroupDetailModel @Inject constructor(
    private var httpRepository: GalaxyHttpRepository
) : CommonViewModel() {

    var clubGroupId: String? = null
    val clubBeanData = MutableLiveData<XllClubBean.Club>()
    private var page: Int = 1
    private val pageSize: Int = 10

    private val _activityListBean = MutableLiveData<XllActivityRefreshBean>()
    val activityListBean: LiveData<XllActivityRefreshBean>
        get() = _activityListBean
    private val _memberBean = MutableLiveData<XllGroupMemberBean>()
    val memberBean: LiveData<XllGroupMemberBean>
        get() = _memberBean

    fun getActivityListByClubId(isRefresh: Boolean, id: String? = null) {
        // A refresh always asks for page 1; otherwise it asks for the page after the last recorded
        // one, so page 3 gives 4. page is only updated once a response arrives.
        val tmpPage = if (isRefresh) 1 else page + 1
        launchAndCollect({
            // The club id is the given id, else the loaded club's clubId, else clubGroupId. The
            // flag is "1" when a non-blank id is given or a club is loaded, and "0" otherwise.
            httpRepository.getActivityList(
                app.orgid, app.user_2.username,
                id ?: if (clubBeanData.value == null) clubGroupId else clubBeanData.value!!.clubId,
                if (!id.isNullOrBlank() || clubBeanData.value != null) "1" else "0",
                tmpPage,
                pageSize
            )
        }) {
            this.onSuccess = {
                addDataToLiveData(isRefresh, tmpPage, it.content)
            }
            // An empty result still records the page and re-posts the current list with the first
            // flag false.
            this.onDataEmpty = {
                addDataToLiveData(isRefresh, tmpPage, null)
            }
        }
    }

    private fun addDataToLiveData(
        isRefresh: Boolean,
        tmpPage: Int,
        list: List<XllActivityBean.Content>? = null
    ) {
        // Skips a response for a page that is already recorded, so two load-more calls made before
        // either returns add that page only once.
        if (isRefresh || page != tmpPage) {
            page = tmpPage
            val listOld = if (isRefresh) null else _activityListBean.value?.data
            val listArr = if (listOld.isNullOrEmpty()) mutableListOf<XllActivityBean.Content>()
            else listOld.toMutableList()
            list?.run {
                listArr.addAll(this)
            }

            _activityListBean.postValue(
                XllActivityRefreshBean(
                    !list.isNullOrEmpty() && list.size >= pageSize,
                    listArr
                )
            )
        }
    }

    //获取群组成员
    fun getClubMemberList(id: String?) {
        launchAndCollect({
            // Always asks for the first page of up to pageSize members and keeps no paging state.
            httpRepository.getClubMemberList(id, 1, pageSize)
        }) {
            this.onSuccess = {
                addMemberDataToLiveData(it)
            }
            // An empty response posts null to memberBean.
            this.onDataEmpty = {
                addMemberDataToLiveData()
            }
        }
    }

    private fun addMemberDataToLiveData(bean: XllGroupMemberBean? = null) {
        _memberBean.postValue(bean)
    }
}
