/*
 * Answers count, item and id for ListView-style widgets from a List<T> held by reference; ids are
 * simply the positions, so a row's id changes when rows before it are inserted or removed.
 */
package com.sytenia.neighborhood.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类：持有 Context 与数据列表（null 视为空），子类只需实现 getView。
 */
public abstract class WiterBaseAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mList;
    /** The holder of the row getView is building. */
    protected ViewHolder viewHolder;

    public WiterBaseAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        // position is used as given; an index outside 0 to size-1 makes List.get throw
        // IndexOutOfBoundsException.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
