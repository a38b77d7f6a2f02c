/*
 * Runs keyword searches over complaint records with state fixed at 0, paging the results into
 * itemList. onSearch checks the keyword, resets to page 1 and loads. onRefresh repeats the stored
 * keyword from page 1, and onLoadMore requests the next page. All three use dealListResult, which
 * appends pages and sets the empty, has-more and loading state.
 */
package com.elmemex.mvvm.ui.complain.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.sytenia.neighborhood.utils.ListUtils
import com.elmemex.mvvm.entity.ComplainRecordItem
import com.elmemex.mvvm.ext.shortToast
import com.elmemex.mvvm.framework.BaseGViewModel
import com.elmemex.mvvm.framework.HttpCallback
import com.elmemex.mvvm.http.DataRepository
import com.elmemex.mvvm.ui.complain.IncidentClientConfig

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent

class ComplainSearchViewModel(application: Application, model: DataRepository) :
    BaseGViewModel<DataRepository>(application, model) {

    val itemList by lazy { MutableLiveData<ArrayList<ComplainRecordItem>>() }

    val starRefresh by lazy { SingleLiveEvent<Boolean>() }

    private var pageIndex = 1

    /**
     * Keyword of the last request; empty until the first search, and refresh is skipped while it
     * is empty.
     */
    private var keyword = ""

    fun onSearch(keyword: String) {
        // An empty keyword shows a toast asking for one, and no request is sent.
        if (TextUtils.isEmpty(keyword)) {
            shortToast("请输入关键字查询")
            return
        }
        showDialog()
        starRefresh.call()
        pageIndex = 1
        getCustIncidentAcceptList(keyword)
    }

    private fun getCustIncidentAcceptList(keyword: String) {
        this.keyword = keyword
        sendHttp(model.getCustIncidentAcceptList(
            IncidentClientConfig.phoneNum,
            IncidentClientConfig.custID,
            0, keyword,
            pageIndex),
            object : HttpCallback<ArrayList<ComplainRecordItem>> {
                override fun onSuccess(res: ArrayList<ComplainRecordItem>, code: String?, msg: String?) {
                    dealListResult(res, msg)
                }
            })
    }

    /**
     * Page 1 replaces the list, and later pages append. Ten or more items means more may follow;
     * fewer marks the end.
     */
    private fun dealListResult(res: ArrayList<ComplainRecordItem>, msg: String?) {
        if (pageIndex == 1) {
            itemList.value?.clear()
        }
        pageIndex++
        val list: ArrayList<ComplainRecordItem> = itemList.value?: ArrayList()

        list.addAll(res)
        itemList.postValue(list)
        uiState.isHasMore.postValue(res.size >= 10)
        uiState.isLoading.postValue(false)
        if (ListUtils.isEmpty(list)) {
            // The empty view shows the server's message when one came back, otherwise a default
            // "no data" text.
            uiState.stateEmpty.postValue(if (msg == null) "暂无数据~" else msg)
        } else {
            uiState.stateGone.call()
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        // Reloads from page 1 only when a search has run before.
        if (!TextUtils.isEmpty(keyword)) {
            pageIndex = 1
            starRefresh.call()
            getCustIncidentAcceptList(keyword)
        }
    }

    fun onLoadMore() {
        getCustIncidentAcceptList(keyword)
    }
}
