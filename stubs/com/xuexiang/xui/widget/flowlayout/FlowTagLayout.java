// Stand-in for XUI (com.xuexiang.xui), which no registry serves: only the members this project calls.
package com.xuexiang.xui.widget.flowlayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its adapter's tag views out left to right, wrapping into rows (the layout of {@link FlowLayout}). Tapping a tag reports it to the
 * tag click listener and, in a checked mode, changes the selection (single: the tapped tag; multi:
 * toggles it) and reports the selected positions. Selected tags have {@link View#isSelected()} true.
 */
public class FlowTagLayout extends FlowLayout {
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    public interface OnTagClickListener {
        void onItemClick(FlowTagLayout parent, View view, int position);
    }

    public interface OnTagSelectListener {
        void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList);
    }

    private BaseTagAdapter<?, ?> mAdapter;
    private int mTagCheckedMode = FLOW_TAG_CHECKED_NONE;
    private OnTagClickListener mOnTagClickListener;
    private OnTagSelectListener mOnTagSelectListener;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTagAdapter<?, ?> getAdapter() {
        return mAdapter;
    }

    public void setAdapter(BaseTagAdapter<?, ?> adapter) {
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(mObserver);
        reloadData();
    }

    public int getTagCheckedMode() {
        return mTagCheckedMode;
    }

    public void setTagCheckedMode(int mode) {
        mTagCheckedMode = mode;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        mOnTagSelectListener = listener;
    }

    /** Sets the selection without calling the select listener. */
    public void setSelectedPositions(int... positions) {
        if (mAdapter != null) mAdapter.setSelectedPositions(positions);
    }

    public void setSelectedPositions(List<Integer> positions) {
        if (mAdapter != null) mAdapter.setSelectedPositions(positions);
    }

    public List<Integer> getSelectedIndexs() {
        return mAdapter == null ? new ArrayList<>() : mAdapter.getSelectedIndexs();
    }

    private void reloadData() {
        List<View> old = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) old.add(getChildAt(i));
        removeAllViews();
        if (mAdapter == null) return;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            View child = mAdapter.getView(i, i < old.size() ? old.get(i) : null, this);
            child.setSelected(mAdapter.isSelected(i));
            child.setOnClickListener(v -> onTagClick(v, position));
            addView(child);
        }
    }

    private void onTagClick(View view, int position) {
        if (mOnTagClickListener != null) mOnTagClickListener.onItemClick(this, view, position);
        if (mTagCheckedMode == FLOW_TAG_CHECKED_NONE || mAdapter == null) return;
        List<Integer> selected = mAdapter.getSelectedIndexs();
        if (mTagCheckedMode == FLOW_TAG_CHECKED_SINGLE) {
            selected.clear();
            selected.add(position);
        } else if (!selected.remove(Integer.valueOf(position))) {
            selected.add(position);
        }
        mAdapter.setSelectedPositions(selected);
        if (mOnTagSelectListener != null) {
            mOnTagSelectListener.onItemSelect(this, position, new ArrayList<>(selected));
        }
    }
}
