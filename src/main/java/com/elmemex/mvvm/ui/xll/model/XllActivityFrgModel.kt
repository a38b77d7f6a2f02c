/*
 * Loads a paged list of activities for the current org and user, and exposes the growing list
 * through LiveData. getActivityList picks which page to request, and launchAndCollect sends both
 * success and empty responses into addDataToLiveData. That method moves the shared page counter
 * forward and posts a fresh XllActivityRefreshBean. The page counter only changes when a response
 * is applied, not when a request is sent.
 */
package com.elmemex.mvvm.ui.xll.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.xll.bean.XllActivityBean
import com.elmemex.mvvm.ui.xll.bean.XllActivityRefreshBean
import javax.inject.Inject

class XllActivityFrgModel @Inject constructor(
    private var httpRepository: GalaxyHttpRepository
) : CommonViewModel() {

    /**
     * Last page whose response was applied to the list.
     */
    private var page = 1
    private val pageSize = 10

    private val _activityListBean = MutableLiveData<XllActivityRefreshBean>()

    val activityListBean: LiveData<XllActivityRefreshBean> = _activityListBean

    fun getActivityList(isRefresh: Boolean) {
        // A refresh always restarts at page 1. Loading more asks for the page after the last
        // applied one, so page 3 leads to a request for page 4.
        var tmpPage: Int = if (isRefresh) {
            1
        } else {
            page + 1
        }

        launchAndCollect({
            httpRepository.getActivityList(
                app.orgid,
                app.user_2.username,
                null, null,
                tmpPage,
                pageSize
            )
        }, {
            setOnSuccess { bean ->
                addDataToLiveData(isRefresh, tmpPage, bean.content)
            }
            setOnDataEmpty {
                addDataToLiveData(isRefresh, tmpPage)
            }
        })
    }

    private fun addDataToLiveData(
        isRefresh: Boolean,
        tmpPage: Int,
        list: List<XllActivityBean.Content>? = null
    ) {
        // A repeated load of the same page is ignored unless refreshing
        if (isRefresh) {
            page = tmpPage
        } else {
            if (page != tmpPage) {
                page = tmpPage
            } else {
                return
            }
        }
        // Loading more copies the current list and appends to it, while a refresh starts from an
        // empty list. So an empty refresh response posts an empty list.
        val data = if (!isRefresh) {
            _activityListBean.value?.data?.toMutableList()
        } else {
            null
        } ?: ArrayList()
        if (list != null) {
            data.addAll(list)
        }

        // The first flag is true only for a full page: 10 items gives true, while 7 items or none
        // gives false, meaning there is nothing more to load.
        _activityListBean.postValue(
            XllActivityRefreshBean(
                list != null && list.isNotEmpty() &&
                        list.size >= pageSize,
                data
            )
        )

    }

}
