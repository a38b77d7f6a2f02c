/*
 * Gives every RecyclerView item the same fixed pixel padding on its left and right. The top and
 * bottom stay at the zero that the base call sets, so items are spaced only horizontally.
 */
package com.elmemex.mvvm.ui.aboutme.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class AboutMeItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public AboutMeItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = space;
        outRect.right = space;
    }
}
