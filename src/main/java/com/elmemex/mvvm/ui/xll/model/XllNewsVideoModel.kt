/*
 * Loads the video list one page at a time and publishes the growing list, plus a flag for whether
 * more pages may follow, through videoData. getVideoList picks the page, and its success and
 * empty-data callbacks both go through addVideoDataToLiveData, which keeps videoPage in step with
 * the last page it applied.
 */
package com.elmemex.mvvm.ui.xll.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.xll.bean.XllVideoBean
import com.elmemex.mvvm.ui.xll.bean.XllVideoRefreshBean
import javax.inject.Inject

class XllNewsVideoModel @Inject constructor(
    private var httpRepository: GalaxyHttpRepository
) : CommonViewModel() {

    private val _videoData = MutableLiveData<XllVideoRefreshBean>()

    val videoData: LiveData<XllVideoRefreshBean> = _videoData

    private val pageSize = 10
    private var videoPage = 1

    fun getVideoList(isRefresh: Boolean) {
        // A refresh restarts at page 1; otherwise it asks for the page after the last one applied,
        // so videoPage 3 requests 4.
        val tmpPage = if (isRefresh) 1 else videoPage + 1

        launchAndCollect(
            { httpRepository.getVideoList(app.orgid, tmpPage, pageSize) },
            {
                setOnSuccess {
                    addVideoDataToLiveData(isRefresh, tmpPage, it.content)
                }

                setOnDataEmpty {
                    addVideoDataToLiveData(isRefresh, tmpPage)
                }
            }
        )
    }

    private fun addVideoDataToLiveData(
        isRefresh: Boolean,
        tmpPage: Int,
        list: List<XllVideoBean.Content>? = null
    ) {
        // A page that was already applied is ignored unless refreshing
        if (isRefresh || videoPage != tmpPage) {
            // videoPage only changes here, so a request that reaches neither callback leaves the
            // next load on the same page.
            videoPage = tmpPage
            // A refresh, or having no items yet, starts a new list; otherwise the current items
            // are copied and the new ones are appended.
            val _list = if (isRefresh || _videoData.value?.data.isNullOrEmpty()) {
                ArrayList()

            } else {
                _videoData.value?.data!!.toMutableList()
            }
            list?.let { _list.addAll(it) }
            // The more-pages flag is true only when this response filled a whole page: 10 items
            // with pageSize 10 gives true, and 7 items or none gives false.
            _videoData.postValue(
                XllVideoRefreshBean(
                    list?.isNotEmpty() == true && list.size >= pageSize,
                    _list
                )
            )
        }
    }
}
