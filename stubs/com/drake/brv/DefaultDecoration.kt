// Stand-in for BRV (com.drake.brv), which no registry serves: only the members this project calls.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation

/**
 * Divider between rows (HORIZONTAL), columns (VERTICAL) or grid cells (GRID): a gap of the divider size,
 * filled with the color or drawable. endVisible adds it after the last row too; onEnabled can skip rows.
 */
class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    var orientation = DividerOrientation.HORIZONTAL
    var endVisible = false
    private var size = 1
    private var marginStart = 0
    private var marginEnd = 0
    private var drawable: Drawable? = null
    private var onEnabled: (BindingAdapter.BindingViewHolder.() -> Boolean)? = null

    @JvmOverloads
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) px(width) else width
    }

    @JvmOverloads
    fun setMargin(start: Int = 0, end: Int = 0, dp: Boolean = false) {
        marginStart = if (dp) px(start) else start
        marginEnd = if (dp) px(end) else end
    }

    fun setColorRes(@ColorRes color: Int) {
        drawable = ColorDrawable(ContextCompat.getColor(context, color))
    }

    fun setDrawable(@DrawableRes drawable: Int) {
        this.drawable = ContextCompat.getDrawable(context, drawable)
    }

    /** Whether the row of this holder gets a divider. */
    fun onEnabled(block: BindingAdapter.BindingViewHolder.() -> Boolean) {
        onEnabled = block
    }

    private fun px(dp: Int) = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    private fun enabled(view: View, parent: RecyclerView): Boolean {
        val holder = parent.getChildViewHolder(view) as? BindingAdapter.BindingViewHolder
        val block = onEnabled
        if (holder != null && block != null && !block(holder)) return false
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        return position != RecyclerView.NO_POSITION && (endVisible || !isLast(position, count, parent))
    }

    private fun isLast(position: Int, count: Int, parent: RecyclerView): Boolean {
        val spans = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        return if (orientation == DividerOrientation.GRID) position >= count - ((count - 1) % spans + 1) else position == count - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!enabled(view, parent)) return
        when (orientation) {
            DividerOrientation.HORIZONTAL -> outRect.bottom = size
            DividerOrientation.VERTICAL -> outRect.right = size
            DividerOrientation.GRID -> {
                outRect.bottom = size
                val spans = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
                val column = parent.getChildAdapterPosition(view) % spans
                outRect.left = column * size / spans
                outRect.right = size - (column + 1) * size / spans
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = drawable ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!enabled(child, parent)) continue
            if (orientation != DividerOrientation.VERTICAL) {
                d.setBounds(child.left + marginStart, child.bottom, child.right - marginEnd, child.bottom + size)
                d.draw(canvas)
            }
            if (orientation != DividerOrientation.HORIZONTAL) {
                d.setBounds(child.right, child.top + marginStart, child.right + size, child.bottom - marginEnd)
                d.draw(canvas)
            }
        }
    }
}
