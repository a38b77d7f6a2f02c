package com.elmemex.mvvm.ui.login.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for the community list on the select-community page: verSpace above the first item and
 * below every item, horSpace on both sides.
 */
public class SelectCommunityItemDecoration extends RecyclerView.ItemDecoration {

    private final int verSpace;
    private final int horSpace;

    public SelectCommunityItemDecoration(int verSpace, int horSpace) {
        this.verSpace = verSpace;
        this.horSpace = horSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = verSpace;
        }
        outRect.left = horSpace;
        outRect.right = horSpace;
        outRect.bottom = verSpace;
    }
}
