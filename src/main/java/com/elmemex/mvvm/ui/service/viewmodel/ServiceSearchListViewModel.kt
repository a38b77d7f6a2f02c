/*
 * Holds the search state for service entrust results and fetches pages from the repository.
 * onSearch, onListRefresh and onLoadMore set the page index in pageState and then call one shared
 * fetch. That fetch passes each page's content to the adapter and flags page 1 as a fresh list.
 * The adapter must be assigned before any fetch. Praising an item reports success back through a
 * callback.
 */
package com.elmemex.mvvm.ui.service.viewmodel

import androidx.lifecycle.MutableLiveData
import com.sytenia.neighborhood.NeighborApplication
import com.elmemex.mvvm.entity.ServiceEntrustItem
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.service.adapter.ServiceSearchListAdapter
import me.goldze.mvvmhabit.binding.command.BindingAction
import javax.inject.Inject

class ServiceSearchListViewModel
@Inject constructor(private val repository: GalaxyHttpRepository) : CommonViewModel() {

	lateinit var adapter: ServiceSearchListAdapter
	var lists = MutableLiveData<MutableList<ServiceEntrustItem>>(mutableListOf())
	var showToTop: MutableLiveData<Boolean> = MutableLiveData(false)

	private var keyword: String = ""

	override fun onLoadMore() {
		super.onLoadMore()
		if (pageState.hasMore) {
			pageState.pageIndex++
			getServiceEntrust()
		}
	}

	override fun onRefresh() {
		super.onRefresh()
		// The first onRefresh only clears firstIn. Every later refresh resets to page 1 and
		// fetches again.
		if (!firstIn) {
			onListRefresh.call()
		}
		firstIn = false
	}
	val onListRefresh = BindingAction {
		pageState.pageIndex = 1
		getServiceEntrust()
	}
	private var firstIn = true

	private fun getServiceEntrust() {
		launchAndCollect(
				{
					val orgid = NeighborApplication.getInstance().orgid
					// keyword holds the last value passed to onSearch and stays empty until then.
					repository.getServiceEntrust(orgid, keyword, pageState.pageIndex)
				}, {
			onSuccess {
				onListResult(adapter, it.content, pageState.pageIndex == 1)
				uiState.stateGone.call()
			}
		})
	}

	fun onSearch(trim: String) {
		keyword = trim
		pageState.pageIndex = 1
		uiState.stateLoading.call()
		getServiceEntrust()
	}

	fun onServiceItemPraise(item: ServiceEntrustItem, callback: (isPraise: Boolean) -> Unit) {
		uiState.showDialogUC.call()
		launchWithLoadingAndCollect(
				{
					repository.postEntrustLike(item.entrustId)
				}, {
			onSuccess {
				callback(it)
			}
		})
	}

}
