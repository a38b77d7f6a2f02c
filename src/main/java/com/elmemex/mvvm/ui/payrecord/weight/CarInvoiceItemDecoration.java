/*
 * Spaces the items of a RecyclerView. Every item gets space on its left and right and itemSpace
 * below it, and only the item at adapter position 0 also gets space above it.
 */
package com.elmemex.mvvm.ui.payrecord.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CarInvoiceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int itemSpace;

    /**
     * @param space     gap at the sides and above the first row
     * @param itemSpace gap below each row
     */
    public CarInvoiceItemDecoration(int space, int itemSpace) {
        this.space = space;
        this.itemSpace = itemSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // super clears outRect to zero first, so later rows get no top offset and adjacent rows
        // sit itemSpace apart. For example, space 16 and itemSpace 8 give the first row 16 above
        // it, and every row 16 at each side and 8 below.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = itemSpace;
    }
}
