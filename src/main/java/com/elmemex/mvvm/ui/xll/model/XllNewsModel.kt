/*
 * ViewModel that loads honours, videos and paged news for the app's organisation from the
 * repository and publishes each result through read-only LiveData. Honours are regrouped into
 * pages of four before posting, and videos request only the first page. News keeps a page counter
 * so that a refresh replaces the list and a load-more appends to it. Values are posted with
 * postValue, so the requests can finish on any thread.
 */
package com.elmemex.mvvm.ui.xll.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.xll.bean.XllHonourBean
import com.elmemex.mvvm.ui.xll.bean.XllNewsBean
import com.elmemex.mvvm.ui.xll.bean.XllNewsHonourPageBean
import com.elmemex.mvvm.ui.xll.bean.XllNewsRefreshBean
import com.elmemex.mvvm.ui.xll.bean.XllVideoBean
import javax.inject.Inject

class XllNewsModel  @Inject constructor(private var httpRepository: GalaxyHttpRepository) : CommonViewModel() {

    private val _honourPageData = MutableLiveData<List<XllNewsHonourPageBean>>()
    val honourPageData: LiveData<List<XllNewsHonourPageBean>> = _honourPageData

    private val _videoData = MutableLiveData<List<XllVideoBean.Content>>()
    val videoData: LiveData<List<XllVideoBean.Content>> = _videoData

    private val _newsData = MutableLiveData<XllNewsRefreshBean>()
    val newsData: LiveData<XllNewsRefreshBean> = _newsData

    private val pageSize = 10
    /**
     * Last news page applied to newsData; each load-more requests the page after it.
     */
    private var newsPage = 1


    fun getHonorList() {
        launchAndCollect(
            block = { httpRepository.getHonorList(app.orgid) },
        ) { setOnSuccess { its ->
            if (its.isNotEmpty()) {
                // Split the honours into pages of four; the last page takes the remainder
                val honourListBeans = ArrayList<XllNewsHonourPageBean>()
                var itemData = ArrayList<XllHonourBean>()
                its.forEachIndexed { index, xllHonourBean ->
                    itemData.add(xllHonourBean)
                    // With nine honours, index 3 and index 7 close pages of four and index 8
                    // closes a final page of one.
                    if ((index != 0 && itemData.size%4 == 0) || index == its.size -1){
                        honourListBeans.add(XllNewsHonourPageBean(itemData))
                        itemData = ArrayList()
                    }
                }
                _honourPageData.postValue(honourListBeans)
            }
        } }

    }

    fun getVideoList() {
        launchAndCollect(
            block = { httpRepository.getVideoList(app.orgid, 1, pageSize) },
        ) { setOnSuccess { its ->
            its.content?.let { _videoData.postValue(it) }
        } }
    }

    fun getNewsTopicList(isRefresh: Boolean) {
        // Refresh restarts at page 1; otherwise the request asks for newsPage + 1, e.g. 3 when
        // page 2 was the last one applied.
        val tmpPage = if (isRefresh) 1 else newsPage + 1
        launchAndCollect(
            block = { httpRepository.getNewsTopicList(app.orgid,  tmpPage, pageSize) },
        ) { setOnSuccess { its ->
            addNewsDataToLiveData(isRefresh, tmpPage, its.content?.filterNotNull())
        }
            // An empty reply still posts, so a refresh clears the list and a load-more reports no
            // further pages.
            setOnDataEmpty { addNewsDataToLiveData(isRefresh, tmpPage) }
        }

    }

    private fun addNewsDataToLiveData(isRefresh: Boolean, tmpPage: Int, list: List<XllNewsBean.Content>? = null){
        // A load-more reply for a page already applied is dropped, so its items are not appended
        // twice.
        if (isRefresh || newsPage != tmpPage) {
            newsPage = tmpPage
            var data = ArrayList<XllNewsBean.Content>()
            // On load-more the items already shown are copied first, so the new page is added
            // after them.
            !isRefresh && newsData.value != null && newsData.value!!.data?.isNotEmpty() == true && data.addAll(newsData.value!!.data!!)
            list?.let { data.addAll(list) }
            val value =
                XllNewsRefreshBean(list != null && list.isNotEmpty() && list.size >= pageSize, data)
            _newsData.postValue(value)
        }
    }

}
