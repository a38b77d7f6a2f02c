// Stand-in for BRV (com.drake.brv), which no registry serves: only the members this project calls.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.LayoutRes
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * A SmartRefreshLayout for paged lists: its content is wrapped in a StateLayout (empty/error/loading views),
 * index is the page to ask for (1 on refresh, one more after each addData).
 */
open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs), OnRefreshLoadMoreListener {

    /** The page to load next: startIndex after a refresh, then one more per addData. */
    var index = startIndex

    private var stateLayout: StateLayout? = null

    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null
    private var onLoadMore: (PageRefreshLayout.() -> Unit)? = null
    private var emptyLayout = View.NO_ID

    init {
        setOnRefreshLoadMoreListener(this)
    }

    override fun onFinishInflate() {
        val content = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !is RefreshComponent }
        if (content != null && content !is StateLayout) {
            val at = indexOfChild(content)
            removeViewAt(at)
            stateLayout = StateLayout(context).also { state ->
                state.addView(content)
                if (emptyLayout != View.NO_ID) state.emptyLayout = emptyLayout
                state.onRefresh { refreshNow() }
                addView(state, at, content.layoutParams)
            }
        } else {
            stateLayout = content as? StateLayout
        }
        super.onFinishInflate()
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onRefresh = block
        return this
    }

    /** Also turns loading more on. */
    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        onLoadMore = block
        setEnableLoadMore(true)
        return this
    }

    /** Whether pulling up loads more (SmartRefreshLayout's enableLoadMore). */
    var isEnableLoadMore: Boolean
        @JvmName("isEnableLoadMoreFlag") get() = mEnableLoadMore
        @JvmName("setEnableLoadMoreFlag") set(value) {
            setEnableLoadMore(value)
        }

    fun setEmptyLayout(@LayoutRes layout: Int) {
        emptyLayout = layout
        stateLayout?.emptyLayout = layout
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        index = startIndex
        onRefresh?.invoke(this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val block = onLoadMore ?: onRefresh
        block?.invoke(this)
    }

    /** Until content has been shown: shows the loading view and refreshes; after: pull-refresh animation. */
    fun refresh() {
        val state = stateLayout
        if (state == null || state.loaded) autoRefresh() else state.showLoading()
    }

    /** Refreshes at once, without the loading view or the pull animation. */
    fun refreshing() = refreshNow()

    private fun refreshNow() {
        index = startIndex
        onRefresh?.invoke(this)
    }

    /** Shows the loading view; with refresh, also refreshes. */
    @JvmOverloads
    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        val state = stateLayout
        if (state == null) {
            if (refresh) refreshNow()
        } else {
            state.showLoading(tag, refresh = false)
            if (refresh) refreshNow()
        }
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) {
        stateLayout?.showEmpty(tag)
        finish()
    }

    /** Shows the content and ends refreshing/loading; hasMore false shows "no more data". */
    @JvmOverloads
    fun showContent(hasMore: Boolean = true, tag: Any? = null) {
        stateLayout?.showContent(tag)
        finish(true, hasMore)
    }

    /** Ends the current refresh or load-more. */
    @JvmOverloads
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        when (state) {
            RefreshState.Refreshing -> finishRefresh(success)
            RefreshState.Loading -> finishLoadMore(success)
            else -> Unit
        }
        setNoMoreData(!hasMore)
    }

    /**
     * Shows one page: on the first page the models are replaced (empty: the empty view), later pages are appended.
     * hasMore decides whether loading more stays possible.
     */
    @JvmOverloads
    fun addData(
        data: List<Any?>?,
        adapter: BindingAdapter? = null,
        isEmpty: () -> Boolean = { data.isNullOrEmpty() },
        hasMore: BindingAdapter.(List<Any?>?) -> Boolean = { true }
    ) {
        val target = adapter ?: throw NullPointerException("PageRefreshLayout.addData needs the BindingAdapter")
        if (index == startIndex) {
            target.models = data
            if (isEmpty()) {
                showEmpty()
                return
            }
        } else {
            target.addModels(data)
        }
        showContent(target.hasMore(data))
        index++
    }

    companion object {
        /** The first page index. */
        @JvmStatic
        var startIndex = 1
    }
}
