/*
 * Keeps a row of item views where only the first four stay visible. Once a fifth item arrives, a
 * TextView footer inflated from a layout is appended as the last child, and every later item is
 * inserted just before it and hidden. The footer shows the item count. Clicking it reveals all
 * hidden items, hides the footer and notifies the state listener with true.
 */
package com.sytenia.neighborhood.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvivik.xinghe.R;

public class ExpandableLinearLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Number of items left visible; children from this index onward stay hidden until the footer
     * is clicked.
     */
    private static final int DEFAULT_COUNT = 4;
    private OnStateChangeListener mListener;
    private TextView bottomView;
    /**
     * True while bottomView is attached as the last child; addItem relies on it to insert new
     * items ahead of the footer.
     */
    private boolean hasBottom;

    public ExpandableLinearLayout(Context context) {
        super(context);
        findViews();
    }

    /**
     * Inflation from XML uses this constructor, so bottomView is created later, in
     * onFinishInflate, rather than here.
     */
    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // When inflated from XML, the bottom view is created after inflation.
        findViews();
    }

    /**
     * Removes the items and the footer together; clearing hasBottom lets the footer be appended
     * again on the next overflow.
     */
    public void reset() {
        this.removeAllViews();
        hasBottom = false;
    }

    private void findViews() {
        bottomView = (TextView) View.inflate(getContext(), R.layout.expand_ll_bottom, null);
        bottomView.setOnClickListener(this);
    }


    public void addItem(View view) {
        final int count = getChildCount();
        if (!hasBottom) {
            this.addView(view);
        } else {
            // Index count - 1 is the footer, so the new item goes just ahead of it and the footer
            // stays last.
            this.addView(view, count - 1);
        }

        refreshUI(view);
    }

    private void hide() {
        // Minus one skips the footer, the last child, so only overflowing items are hidden.
        final int count = getChildCount() - 1;
        for(int i = DEFAULT_COUNT; i<count; i++){
            this.getChildAt(i).setVisibility(GONE);
        }
    }

    private void refreshUI(View view) {
        final int count = getChildCount();
        // Example: the fifth addItem gives count 5, so the footer is appended, the fifth item is
        // hidden and the text shows 5; a sixth then gives count 7 including the footer, so the
        // item is hidden and the text shows 6.
        if (count > DEFAULT_COUNT) {
            if (count - DEFAULT_COUNT == 1) {
                justToAddBottom(  count);
                view.setVisibility(GONE);
                bottomView.setText(getContext().getString(R.string.comment_total_count_text, count));
                bottomView.setVisibility(VISIBLE);
                return;
            }

            view.setVisibility(GONE);
        }

        // With the footer attached, count - 1 leaves it out of the item total.
        bottomView.setText(getContext().getString(R.string.comment_total_count_text, count-1));
        bottomView.setVisibility(VISIBLE);
    }

    private void justToAddBottom(int count) {
        if (!hasBottom) {
            this.addView(bottomView);
            hide();
            hasBottom = true;
        }
    }

    @Override
    public void onClick(View v) {
        expand();
        // expand() makes every child from index 4 visible, the footer included, so the clicked
        // footer has to be hidden afterwards.
        v.setVisibility(GONE);
    }

    private void expand() {
        final int count = getChildCount();
        for(int i=DEFAULT_COUNT;i<count;i++){
            getChildAt(i).setVisibility(VISIBLE);
        }
        if (mListener != null) {
            mListener.onStateChange(true);
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener mListener) {
        this.mListener = mListener;
    }

    public interface OnStateChangeListener {
        public void onStateChange(boolean isExpand);
    }

}
