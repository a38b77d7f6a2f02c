// Stand-in for StateLayout (com.drake.statelayout), which no registry serves: only the members this project calls.
package com.drake.statelayout

import android.view.View

/** Defaults for every StateLayout: the state layouts, the retry view ids and what each state view does when shown. */
object StateConfig {
    @JvmStatic
    var emptyLayout = View.NO_ID
    @JvmStatic
    var errorLayout = View.NO_ID
    @JvmStatic
    var loadingLayout = View.NO_ID

    internal var retryIdArray: IntArray? = null
    internal var onEmpty: (View.(Any?) -> Unit)? = null
    internal var onError: (View.(Any?) -> Unit)? = null
    internal var onLoading: (View.(Any?) -> Unit)? = null

    /** One retry view id: a tap on that view in the empty or error view shows loading (and refreshes). */
    var retryIds: Int
        get() = retryIdArray?.firstOrNull() ?: View.NO_ID
        set(value) {
            retryIdArray = intArrayOf(value)
        }

    fun setRetryIds(vararg ids: Int) {
        retryIdArray = ids
    }

    /** Runs on the empty view each time it is shown, with the tag passed to showEmpty. */
    fun onEmpty(block: View.(Any?) -> Unit) {
        onEmpty = block
    }

    fun onError(block: View.(Any?) -> Unit) {
        onError = block
    }

    fun onLoading(block: View.(Any?) -> Unit) {
        onLoading = block
    }

    // The same three taking the view as a parameter, for callers whose lambdas name it: { view, tag -> }.
    fun onEmpty(block: StateViewBlock) {
        onEmpty = { block.onShown(this, it) }
    }

    fun onError(block: StateViewBlock) {
        onError = { block.onShown(this, it) }
    }

    fun onLoading(block: StateViewBlock) {
        onLoading = { block.onShown(this, it) }
    }
}

/** What a state view does when shown: the view and the tag passed to showEmpty/showError/showLoading. */
fun interface StateViewBlock {
    fun onShown(view: View, tag: Any?)
}
