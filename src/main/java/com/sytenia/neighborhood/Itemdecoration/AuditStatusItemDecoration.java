/*
 * Adds vertical spacing between RecyclerView rows. Every row gets `space` pixels below it, and
 * only the row at adapter position 0 also gets the same gap above, so the list does not start
 * flush against its top.
 */
package com.sytenia.neighborhood.Itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AuditStatusItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public AuditStatusItemDecoration(int paddingSpace){
        this.space = paddingSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The default implementation sets outRect to all zeros, so rows other than the first keep
        // a top offset of 0.
        super.getItemOffsets(outRect, view, parent, state);
        // 设置第一个 item 的顶部间距
        if(parent.getChildAdapterPosition(view) == 0){
            outRect.top = space;
        }
        // 设置 item 的底部间距
        outRect.bottom = space;
    }
}
