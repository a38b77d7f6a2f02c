/*
 * Loads a paged list of complaint records filtered by a state tab, plus per-ID incident counts,
 * and exposes both as LiveData for the screen. Tab selection, pull-to-refresh, load-more and the
 * two EventBus events all lead to getCustIncidentAcceptList. That method shares pageIndex,
 * curState and requestSeq with them: callers reset pageIndex to 1 for a fresh load, and each
 * successful page advances it. requestSeq lets only the newest request's response change the list.
 * The EventBus subscribers get events only between registerRxBus and removeRxBus.
 */
package com.elmemex.mvvm.ui.complain.viewmodel

import android.app.Application
import android.util.Log
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.sytenia.neighborhood.home.repair.AdviceRepairActivity
import com.sytenia.neighborhood.utils.ListUtils
import com.elmemex.mvvm.entity.ComplainEventObj
import com.elmemex.mvvm.entity.ComplainRecordItem
import com.elmemex.mvvm.framework.BaseGViewModel
import com.elmemex.mvvm.framework.HttpCallback
import com.elmemex.mvvm.http.DataRepository
import com.elmemex.mvvm.ui.complain.IncidentClientConfig
import com.elmemex.mvvm.util.RXUtils

import io.reactivex.Observable

import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ComplainRecordViewModel(application: Application, model: DataRepository) :
    BaseGViewModel<DataRepository>(application, model) {

    val roomCheckedListener by lazy {
        SingleLiveEvent<ComplainRecordItem>()
    }

    val starRefresh by lazy { SingleLiveEvent<Boolean>() }

    /**
     * Incident counts keyed by mark ID, filled by getCustIncidentAngleMark.
     */
    val angelMap by lazy { MutableLiveData<Map<Int, Int>>() }

    val itemList by lazy { MutableLiveData<ArrayList<ComplainRecordItem>>() }

    /**
     * Next page to request; while it is 1 the next successful response replaces the list instead
     * of appending.
     */
    private var pageIndex = 1

    /**
     * State filter of the list on screen, reused by refresh and load-more.
     */
    private var curState = 0

    /**
     * Stays false until the first onRefresh(), so that call only runs super and later calls reload
     * the list.
     */
    private var needRefresh = false

    /**
     * Bumped on every list request. A callback whose captured seq no longer matches is dropped:
     * switching from tab 0 to tab 2 while tab 0 is loading gives seq 1 against requestSeq 2, so
     * tab 0's page is ignored.
     */
    private var requestSeq = 0

    val onTabSelected: BindingCommand<Int> = BindingCommand({ integer ->
        Log.d("galaxy", "onTabSelected== > $integer")
        // Re-selecting the tab already shown does nothing.
        if (curState != integer) {
            pageIndex = 1
            starRefresh.call()
            getCustIncidentAcceptList(integer)
        }
    })

    val onEnterOldComplain: View.OnClickListener = View.OnClickListener {
        startActivity(AdviceRepairActivity::class.java)
    }

    val onRefreshCommand by lazy {
        BindingAction {
            pageIndex = 1
            // A refresh also reloads the per-ID counts, not just the list.
            getCustIncidentAngleMark()
            getCustIncidentAcceptList(curState)
        }
    }

    private fun getCustIncidentAcceptList(state: Int) {
        curState = state
        val seq = ++requestSeq
        sendHttp(model.getCustIncidentAcceptList(
            IncidentClientConfig.phoneNum,
            IncidentClientConfig.custID,
            curState,
            "",
            pageIndex),
            object : HttpCallback<ArrayList<ComplainRecordItem>> {
                override fun onSuccess(res: ArrayList<ComplainRecordItem>, code: String?, msg: String?) {
                    // Stale response from a superseded request; it must not touch pageIndex or the
                    // list.
                    if (seq != requestSeq) return
                    if (pageIndex == 1) {
                        // Clears the current list in place; if there is none yet, the next line
                        // starts a new one.
                        itemList.value?.clear()
                    }
                    pageIndex++
                    val list: ArrayList<ComplainRecordItem> = itemList.value?:ArrayList()
                    list.addAll(res)
                    itemList.postValue(list)
                    // A full page is read as "more may follow": 10 or more items gives true, 7
                    // gives false.
                    uiState.isHasMore.postValue(res.size >= 10)
                    uiState.isLoading.postValue(false)
                    // Checks the accumulated list, so an empty later page still shows the earlier
                    // items.
                    if (ListUtils.isEmpty(list)) {
                        uiState.stateEmpty.call()
                    } else {
                        uiState.stateGone.call()
                    }
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPriceStateChanged(event: ComplainEventObj.ComplainEventPrice) {
        Log.d("galaxy", "onEvaluateStateChanged")
        // Reloads using the current tab once the first onRefresh() has passed.
        onRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvaluateStateChanged(event: ComplainEventObj.ComplainEventEvaluate) {
        Log.d("galaxy", "onEvaluateStateChanged")
        onRefresh()
    }

    override fun registerRxBus() {
        super.registerRxBus()
        EventBus.getDefault().register(this)
    }

    override fun removeRxBus() {
        super.removeRxBus()
        EventBus.getDefault().unregister(this)
    }

    override fun onRefresh() {
        super.onRefresh()
        if (needRefresh) {
            onRefresh(curState)
        }
        needRefresh = true
    }

    /**
     * Defaults to state 0; resets paging, marks loading, then reloads counts and list together.
     */
    fun onRefresh(state: Int = 0) {
        pageIndex = 1
        uiState.isLoading.call()
        getCustIncidentAngleMark()
        getCustIncidentAcceptList(state)
    }

    private fun getCustIncidentAngleMark() {
        addSubscribe(model.getCustIncidentAngleMark(
            IncidentClientConfig.phoneNum)
            .map {
                // Throws when data is null, ending the stream in the error handler below.
                it.data!!
            }.flatMap { list ->
                val map = HashMap<Int, Int>()
                // If an ID appears twice, the later mark's count wins.
                list.forEach { mark ->
                    map[mark.ID] = mark.incidentCount
                }

                return@flatMap Observable.just(map)
            }.compose(RXUtils.schedulersTransformer())
            .compose(RXUtils.exceptionTransformer())
            .subscribe({
                angelMap.postValue(it)
            }, {
                it.printStackTrace()
            }))
    }

    /**
     * Requests the page after the last successful one for the same state.
     */
    fun onLoadMore() {
        getCustIncidentAcceptList(curState)
    }
}
