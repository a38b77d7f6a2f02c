/*
 * Loads pages of live items for one type and hands each result to the shared adapter. A refresh
 * resets the page index to 1 and reloads, while load-more moves to the next page only when
 * pageState.hasMore is set. The code reads both type and adapter on every load, so both must be
 * set before the first request.
 */
package com.elmemex.mvvm.ui.kankan.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elmemex.mvvm.entity.LiveMainContentItem
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.kankan.adapter.LiveMainListAdapter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import me.goldze.mvvmhabit.binding.command.BindingAction

@HiltViewModel
class KanKanListFragmentViewModel @Inject constructor(private val repository: GalaxyHttpRepository): CommonViewModel() {

    /**
     * If this is read before it is assigned, lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: LiveMainListAdapter

    var type = 0

    private val _liveList = MutableLiveData<List<LiveMainContentItem>>()
    val liveList: MutableLiveData<List<LiveMainContentItem>> = _liveList

    val onListRefresh = BindingAction {
        pageState.pageIndex = 1
        getLiveMainList()
    }

    override fun onLoadMore() {
        super.onLoadMore()
        if (pageState.hasMore) {
            // For example, page 2 becomes 3 before that page is requested.
            pageState.pageIndex++
            getLiveMainList()
        }
    }

    override fun onRefresh() {
        onListRefresh.call()
    }

    private fun getLiveMainList() {
        launchAndCollect({repository.getLiveMainList(type, pageState.pageIndex)}) {
            setOnSuccess {
                // The last argument is true only for page 1, which is the case after a refresh.
                onListResult(adapter, it.content , pageState.pageIndex == 1)
            }
        }
    }

    fun getLiveInfo(liveId: Int) {
        launchAndCollect({ repository.getLiveInfo(liveId)}) {
        }
    }
}
