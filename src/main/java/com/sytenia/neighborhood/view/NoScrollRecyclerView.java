/*
 * RecyclerView subclass that disables nested scrolling in every constructor and measures with an
 * unbounded height, so all items are laid out and an enclosing scroll container does the
 * scrolling.
 */
package com.sytenia.neighborhood.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class NoScrollRecyclerView extends RecyclerView{

	public NoScrollRecyclerView(Context context) {
		super(context);
		// 设置不可以滚动
		setNestedScrollingEnabled(false);
	}

	public NoScrollRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// 设置不可以滚动
		setNestedScrollingEnabled(false);
	}

	public NoScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// 设置不可以滚动
		setNestedScrollingEnabled(false);
	}
	
	@Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // 按内容撑开高度，显示全部条目
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
