// Stand-in for FlowLayout (com.zhy.view.flowlayout), which no registry serves: only the members this project calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.List;

/** The tags of a {@link TagFlowLayout}: one view per item. */
public abstract class TagAdapter<T> {
    private final List<T> mData;

    public TagAdapter(List<T> data) {
        mData = data;
    }

    public TagAdapter(T[] data) {
        this(Arrays.asList(data));
    }

    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
