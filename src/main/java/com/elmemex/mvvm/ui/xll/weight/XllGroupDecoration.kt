package com.elmemex.mvvm.ui.xll.weight

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical club list: [space] between rows (and above the first), [sideSpace] on the left and right.
 */
class XllGroupDecoration(private val space: Int, private val sideSpace: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = space
        outRect.left = sideSpace
        outRect.right = sideSpace
    }
}
