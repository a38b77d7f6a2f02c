/*
 * Gives grid items in a RecyclerView equal horizontal gaps and a bottom gap by splitting the
 * spacing across each row's columns. The constructor converts the spacing from dp to pixels once,
 * and getItemOffsets finds each item's column from its adapter position.
 */
package com.sytenia.neighborhood.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sytenia.neighborhood.utils.DensityUtil;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    /**
     * spanCount must not be zero, because getItemOffsets takes a modulo and divides by it.
     */
    public GridSpaceItemDecoration(Context ctx,int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = DensityUtil.dip2px(ctx,spacing);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            // With spanCount 3 and spacing 30 px, columns 0, 1 and 2 get left/right 30/10, 20/20
            // and 10/30, so every gap, outer edges included, is 30 px.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
                outRect.bottom = spacing;

        } else {
            // With spanCount 3 and spacing 30 px, columns 0, 1 and 2 get left/right 0/20, 10/10
            // and 20/0, so inner gaps are 30 px and the outer edges are flush.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            outRect.bottom = spacing;

        }
    }
}
