/*
 * Base ViewModel that runs network requests in viewModelScope and routes each ApiResponse to
 * callbacks registered on a ResultBuilder. A request runs inside a one-shot cold flow, and
 * optional start and completion hooks show and hide the loading dialog through uiState.
 * parseResultAndCallback chooses onSuccess, onDataEmpty, onFailed or onError, then calls
 * onComplete. onListResult puts a page of list data into a BaseQuickAdapter and updates load-more
 * and empty or gone state in pageState and uiState.
 */
package com.elmemex.mvvm.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.base.MyActivityManage
import com.sytenia.neighborhood.utils.ListUtils
import com.elmemex.mvvm.entity.GalaxyApiResource
import com.elmemex.mvvm.ext.shortToast
import com.elmemex.mvvm.framework.PageState
import com.elmemex.mvvm.framework.UIState
import com.skydoves.sandwich.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

open class CommonViewModel : ViewModel() {
    val app: NeighborApplication by lazy { NeighborApplication.getInstance() }
    val uiState: UIState by lazy { UIState() }
    val pageState: PageState by lazy { PageState() }

    /**
     * Signals the loading state as soon as the ViewModel is built, before any request has been
     * made.
     */
    init {
        uiState.stateLoading.call()
    }

    /**
     * Nothing runs until the flow is collected; onStart fires before requestBlock and onCompletion
     * fires after the single emission, or when the request throws or is cancelled.
     */
    private fun <T> launchFlow(
        requestBlock: suspend () -> ApiResponse<T>,
        startCallback: (() -> Unit)? = null,
        completeCallback: (() -> Unit)? = null
    ): Flow<ApiResponse<T>> {
        return flow {
            emit(requestBlock())
        }.onStart {
            startCallback?.invoke()
        }.onCompletion {
            completeCallback?.invoke()
        }
    }

    private fun launchWithLoading(requestBlock: suspend () -> Unit) {
        viewModelScope.launch {
            flow {
                requestBlock.invoke()
                emit(Unit)
            }.onStart {
                showLoading()
            }.onCompletion {
                dismissLoading()
            }.collect()
        }
    }

    /**
     * Shows no loading dialog, so it suits background requests.
     */
    open fun <T> launchAndCollect(
        requestBlock: suspend () -> ApiResponse<GalaxyApiResource<T?>>,
        builderBlock: ResultBuilder<T>.() -> Unit,
    ) {
        viewModelScope.launch {
            launchFlow(requestBlock).collect {
                parseResultAndCallback(it, builderBlock)
            }
        }
    }

    open fun <T> launchWithLoadingAndCollect(
        requestBlock: suspend () -> ApiResponse<GalaxyApiResource<T?>>,
        builderBlock: ResultBuilder<T>.() -> Unit,
    ) {
        // Order for one call: showLoading, then the request, then parseResultAndCallback inside
        // collect, then dismissLoading, so the user callbacks run while the dialog is still
        // visible.
        viewModelScope.launch {
            launchFlow(requestBlock, startCallback = {
                showLoading()
            }, completeCallback = {
                dismissLoading()
            }).collect {
                parseResultAndCallback(it, builderBlock)
            }
        }
    }

    /**
     * The same call with the request named block, flow or repository (and the callbacks named
     * onResponse). They are extensions on different receivers so that a call without names still
     * resolves to the member above.
     */
    @JvmName("launchAndCollectBlock")
    fun <T> CommonViewModel.launchAndCollect(
        block: suspend () -> ApiResponse<GalaxyApiResource<T?>>,
        builderBlock: ResultBuilder<T>.() -> Unit,
    ) = launchAndCollect(requestBlock = block, builderBlock = builderBlock)

    /**
     * The work runs on the enclosing ViewModel, not on the receiver, so any receiver type makes no
     * difference to the request.
     */
    @JvmName("launchAndCollectFlow")
    fun <T> Any.launchAndCollect(
        flow: suspend () -> ApiResponse<GalaxyApiResource<T?>>,
        builderBlock: ResultBuilder<T>.() -> Unit,
    ) = launchAndCollect(requestBlock = flow, builderBlock = builderBlock)

    /**
     * The nullable receiver lets the call compile on a CommonViewModel? reference, and the body
     * still uses the enclosing ViewModel.
     */
    @JvmName("launchAndCollectRepository")
    fun <T> CommonViewModel?.launchAndCollect(
        repository: suspend () -> ApiResponse<GalaxyApiResource<T?>>,
        onResponse: ResultBuilder<T>.() -> Unit,
    ) = launchAndCollect(requestBlock = repository, builderBlock = onResponse)

    internal fun dismissLoading() {
        uiState.hideDialogUC.call()
    }

    internal fun showLoading() {
        uiState.showDialogUC.call()
    }

    /**
     * The caller's builder block runs first, so its handlers replace the defaults before any of
     * them is dispatched.
     */
    internal fun <T> parseResultAndCallback(
        response: ApiResponse<GalaxyApiResource<T?>>,
        listenerBuilder: ResultBuilder<T>.() -> Unit
    ) {
        val resultBuilder = ResultBuilder<T>()
        listenerBuilder(resultBuilder)
        // Example: a Success whose body has result true but data null calls onDataEmpty, and one
        // with result false passes errorcode and message to onFailed.
        if (response is ApiResponse.Success) {
            if (response.data.result) {
                response.data.data?.let {
                    resultBuilder.onSuccess.invoke(it)
                } ?: run {
                    resultBuilder.onDataEmpty.invoke()
                }
            }else if (!response.data.result) {
                resultBuilder.onFailed.invoke(response.data.errorcode, response.data.message)
            }
        }
        // An HTTP error is reported as a Throwable built from the response's status message, while
        // a thrown exception is wrapped as the cause.
        if (response is ApiResponse.Failure.Error) {
            resultBuilder.onError.invoke(Throwable(response.response.message()))
        }
        if (response is ApiResponse.Failure.Exception) {
            resultBuilder.onError.invoke(Throwable(response.exception))
        }
        resultBuilder.onComplete.invoke()
    }

    open fun onRefresh() {
        //可以刷新数据
    }

    open fun onLoadMore() {
        //可以加载更多
    }

    /**
     * 加载列表数据
     */
    fun <T> onListResult(
        adapter: BaseQuickAdapter<T, *>,
        httpResult: List<T>?,
        isRefresh: Boolean,
        pageSize: Int = 10) {
        val newList = httpResult ?: arrayListOf()
        // With pageSize 10, a page of 10 items counts as having more and a page of 7 does not; a
        // last page of exactly 10 therefore needs one more, empty load before loading ends.
        val hasMore = newList.size >= pageSize
        if (isRefresh) {
            // A refresh replaces the adapter's list, and any other load appends to it.
            adapter.setList(newList)
        } else {
            adapter.addData(newList)
        }
        // Adapters without LoadMoreModule get only the list update and the state changes below.
        if (adapter is LoadMoreModule) {
            if (hasMore) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd(false)
            }
        }

        pageState.hasMore = hasMore
        uiState.isHasMore.postValue(hasMore)
        uiState.isLoading.postValue(false)
        // The empty state is shown only when the adapter holds no items at all after this page and
        // no further page is expected.
        if (ListUtils.isEmpty(adapter.data) && !hasMore) {
            uiState.stateEmpty.postValue("暂无数据~")
        } else {
            uiState.stateGone.call()
        }
    }

    /**
     * Holds the response callbacks; each defaults to a no-op except onFailed.
     */
    class ResultBuilder<T> {
        var onSuccess: (T) -> Unit = {}
        var onDataEmpty: () -> Unit = {}
        var onResultFailed: (code: Int?, msg: String?) -> Unit = { _, _ -> }
        /**
         * The default onFailed handles code 3000 or shows a toast, then forwards to
         * onResultFailed. Replacing onFailed skips both of these steps, so a caller that wants the
         * default handling plus its own code should set onResultFailed.
         */
        var onFailed: (code: Int?, msg: String?) -> Unit = { code, msg ->
            when(code) {
                // 3000: token invalid
                3000 -> MyActivityManage.tokenInvalid(false)
                else -> (msg?:"出现错误,请重试~").shortToast()
            }
            onResultFailed.invoke(code, msg)
        }
        var onError: (Throwable) -> Unit = { it.message }
        var onComplete: () -> Unit = {}

        /** Lets callers write `onSuccess { }` / `onDataEmpty { }` inside the builder block. */
        fun onSuccess(block: (T) -> Unit) { onSuccess = block }

        fun onDataEmpty(block: () -> Unit) { onDataEmpty = block }

        fun onFailed(block: (code: Int?, msg: String?) -> Unit) { onFailed = block }

        fun onResultFailed(block: (code: Int?, msg: String?) -> Unit) { onResultFailed = block }

        fun onError(block: (Throwable) -> Unit) { onError = block }

        fun onComplete(block: () -> Unit) { onComplete = block }

        /**
         * JvmName keeps this function's JVM signature apart from the setter that the onSuccess var
         * generates, which would otherwise clash. The renamed setters below do the same.
         */
        @JvmName("setOnSuccessBlock")
        fun setOnSuccess(block: (T) -> Unit) { onSuccess = block }

        @JvmName("setOnDataEmptyBlock")
        fun setOnDataEmpty(block: () -> Unit) { onDataEmpty = block }

        @JvmName("setOnResultFailedBlock")
        fun setOnResultFailed(block: (code: Int?, msg: String?) -> Unit) { onResultFailed = block }

        @JvmName("setOnFailedBlock")
        fun setOnFailed(block: (code: Int?, msg: String?) -> Unit) { onFailed = block }

        @JvmName("setOnErrorBlock")
        fun setOnError(block: (Throwable) -> Unit) { onError = block }

        @JvmName("setOnCompleteBlock")
        fun setOnComplete(block: () -> Unit) { onComplete = block }
    }
}
