/*
 * Spaces RecyclerView items evenly. Each item gets the same left, right and bottom inset. Only
 * adapter position 0 also gets a top inset, so two stacked rows are separated by one space, not
 * two.
 */
package com.elmemex.mvvm.ui.myactivity.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MyActivityItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public MyActivityItemDecoration( int spacing) {
       this.space = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Rows after the first take their top gap from the bottom inset of the row above. A view
        // that is not bound to the adapter reports a position other than 0 here, so it gets no top
        // inset.
        if (parent.getChildAdapterPosition(view) == 0) outRect.top = space;

        outRect.left = space;

        outRect.right = space;

        outRect.bottom = space;
    }
}
