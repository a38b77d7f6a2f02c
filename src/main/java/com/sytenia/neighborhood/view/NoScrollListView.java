/*
 * List view that is measured tall enough to show every item, so it does not scroll by itself
 * inside an outer scroll container.
 */
package com.sytenia.neighborhood.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不滚动的ListView
 */
public class NoScrollListView extends ListView {

    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /** 
     * 重写该方法，达到使ListView适应ScrollView的效果 
     */  
	@Override   
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {   
              // The parent's height spec is discarded. The shift by 2 keeps the value within a
              // MeasureSpec's size bits, whose top two bits hold the mode, and AT_MOST makes
              // ListView add up the heights of all its rows.
              int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>> 2,   
                                 MeasureSpec.AT_MOST);   
              super.onMeasure(widthMeasureSpec,expandSpec);  
	}   
	
}
