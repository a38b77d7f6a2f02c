// Stand-in for StateLayout (com.drake.statelayout), which no registry serves: only the members this project calls.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * Shows either its content (the children it was inflated with) or one of the empty, error and loading views,
 * inflated on first use from this layout's own layout ids or else StateConfig's.
 */
open class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private enum class Status { CONTENT, EMPTY, ERROR, LOADING }

    private val stateViews = HashMap<Status, View>()
    private var onRefresh: (StateLayout.(Any?) -> Unit)? = null

    /** True once showContent has run. */
    var loaded = false
        private set

    var emptyLayout = View.NO_ID
        get() = if (field == View.NO_ID) StateConfig.emptyLayout else field
        set(value) {
            if (field != value) stateViews.remove(Status.EMPTY)?.let { removeView(it) }
            field = value
        }
    var errorLayout = View.NO_ID
        get() = if (field == View.NO_ID) StateConfig.errorLayout else field
        set(value) {
            if (field != value) stateViews.remove(Status.ERROR)?.let { removeView(it) }
            field = value
        }
    var loadingLayout = View.NO_ID
        get() = if (field == View.NO_ID) StateConfig.loadingLayout else field
        set(value) {
            if (field != value) stateViews.remove(Status.LOADING)?.let { removeView(it) }
            field = value
        }

    /** Runs when loading is shown with refresh (a retry tap, showLoading(), refresh()). */
    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout {
        onRefresh = block
        return this
    }

    @JvmOverloads
    fun showEmpty(tag: Any? = null) = show(Status.EMPTY, tag)

    @JvmOverloads
    fun showError(tag: Any? = null) = show(Status.ERROR, tag)

    /** Shows the loading view (unless silent) and, with refresh, runs the onRefresh block. */
    @JvmOverloads
    fun showLoading(tag: Any? = null, silent: Boolean = false, refresh: Boolean = true) {
        if (!silent) show(Status.LOADING, tag)
        if (refresh) onRefresh?.invoke(this, tag)
    }

    @JvmOverloads
    fun showContent(tag: Any? = null) {
        loaded = true
        show(Status.CONTENT, tag)
    }

    private fun show(target: Status, tag: Any?) {
        val stateView = if (target == Status.CONTENT) null else stateView(target) ?: return // no layout for it
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val isState = stateViews.containsValue(child)
            child.visibility = when {
                target == Status.CONTENT -> if (isState) View.GONE else View.VISIBLE
                child === stateView -> View.VISIBLE
                else -> View.GONE
            }
        }
        stateView ?: return
        when (target) {
            Status.EMPTY -> StateConfig.onEmpty
            Status.ERROR -> StateConfig.onError
            else -> StateConfig.onLoading
        }?.invoke(stateView, tag)
    }

    private fun stateView(target: Status): View? {
        stateViews[target]?.let { return it }
        val layout = when (target) {
            Status.EMPTY -> emptyLayout
            Status.ERROR -> errorLayout
            else -> loadingLayout
        }
        if (layout == View.NO_ID) return null
        val view = LayoutInflater.from(context).inflate(layout, this, false)
        if (target != Status.LOADING) {
            StateConfig.retryIdArray?.forEach { id ->
                view.findViewById<View>(id)?.setOnClickListener { showLoading() }
            }
        }
        stateViews[target] = view
        addView(view)
        return view
    }
}
