package com.elmemex.mvvm.ui.payrecord.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class PayRecordItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean firstTop;

    public PayRecordItemDecoration(int space) {
        this(space, true);
    }

    /**
     * @param firstTop false when a bar sits right above the list, so the first card gets no top gap.
     */
    public PayRecordItemDecoration(int space, boolean firstTop) {
        this.space = space;
        this.firstTop = firstTop;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Cards are inset by space on both sides and separated by space below each one.
        if (firstTop && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
    }
}
