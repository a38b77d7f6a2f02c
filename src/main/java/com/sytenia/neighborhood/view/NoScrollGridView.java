/*
 * Grid view that measures to the full height of all its rows, so a surrounding scroll view does
 * the scrolling instead of the grid.
 */
package com.sytenia.neighborhood.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的GridView
 */
public class NoScrollGridView extends GridView {

	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoScrollGridView(Context context) {
		super(context);
	}

	public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {   
		// Integer.MAX_VALUE >> 2 fits in a MeasureSpec's size bits, whose top two bits hold the
		// mode; AT_MOST with it lets the grid take the height it needs.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);   
	}

}
