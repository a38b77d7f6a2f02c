/*
 * Adds pixel offsets around RecyclerView items: horizontal space on both sides of every item, and
 * vertical space below each item.
 */
package com.elmemex.mvvm.ui.car.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CarManagerItemDecoration extends RecyclerView.ItemDecoration {

    private final int verSpace;
    private final int horSpace;

    public CarManagerItemDecoration(int verSpace,int horSpace) {
        this.verSpace = verSpace;
        this.horSpace = horSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the first item gets a top offset, while every item gets a bottom one, so gaps are
        // not doubled. With verSpace 10, item 0 gets top 10 and bottom 10, and item 1 gets top 0
        // and bottom 10, so each gap is 10.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = verSpace;
        }
        outRect.left = horSpace;
        outRect.right = horSpace;
        outRect.bottom = verSpace;
    }
}
