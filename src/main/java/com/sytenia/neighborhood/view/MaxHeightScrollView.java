/*
 * Caps a scroll view's height at the maxHeight attribute, so it grows with its content up to that
 * limit and scrolls beyond it.
 */
package com.sytenia.neighborhood.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.galvivik.xinghe.R;

public class MaxHeightScrollView extends ScrollView {
	private int maxHeight;

	public MaxHeightScrollView(Context context) {
		super(context);
	}

	public MaxHeightScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.MaxHeightScrollView);
		// Index 0 is the first attribute of the styleable, and a missing value gives 0.
		maxHeight = (int) typedArray.getDimension(0, 0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The parent's height spec is replaced. With maxHeight 300 px, content of 200 px measures
		// 200 and content of 500 px measures 300. The one-argument constructor leaves maxHeight at
		// 0.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
