/*
 * Adds vertical spacing between the rows of a RecyclerView, treating the list as one column unless
 * a GridLayoutManager supplies the span count.
 */
package com.elmemex.mvvm.ui.myself.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MySelfItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public MySelfItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Grid of entries: every row after the first is pushed down by space.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        // With 3 spans, positions 0 to 2 keep a zero top offset and position 3 onward gets space;
        // a view with no adapter position (-1) gets none.
        if (parent.getChildAdapterPosition(view) >= spanCount) outRect.top = space;
    }
}
