// Stand-in for XUI (com.xuexiang.xui), which no registry serves: only the members this project calls.
package com.xuexiang.xui.widget.flowlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adapter of a {@link FlowTagLayout}: one view per item, inflated from {@link #getLayoutId()}, with a
 * holder from {@link #newViewHolder(View)} bound by {@link #convert}. It also keeps the tag selection
 * (positions) that the layout shows and changes.
 */
public abstract class BaseTagAdapter<T, H> extends BaseAdapter {
    protected final Context mContext;
    private final List<T> mData = new ArrayList<>();
    private final List<Integer> mSelected = new ArrayList<>();

    public BaseTagAdapter(Context context) {
        mContext = context;
    }

    protected abstract H newViewHolder(View convertView);

    protected abstract void convert(H holder, T item, int position);

    protected abstract int getLayoutId();

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
            holder = newViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (H) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return convertView;
    }

    public void setData(List<T> data) {
        mData.clear();
        if (data != null) mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addTags(List<T> tags) {
        if (tags != null) mData.addAll(tags);
        notifyDataSetChanged();
    }

    public void addTags(T[] tags) {
        addTags(tags == null ? null : Arrays.asList(tags));
    }

    public void clearAndAddTags(List<T> tags) {
        setData(tags);
    }

    public void setSelectedPosition(int position) {
        setSelectedPositions(position);
    }

    public void setSelectedPositions(int... positions) {
        List<Integer> list = new ArrayList<>();
        for (int p : positions) list.add(p);
        setSelectedPositions(list);
    }

    public void setSelectedPositions(List<Integer> positions) {
        List<Integer> copy = new ArrayList<>(positions);
        mSelected.clear();
        mSelected.addAll(copy);
        notifyDataSetChanged();
    }

    /** The selected positions, in the order they were selected. */
    public List<Integer> getSelectedIndexs() {
        return new ArrayList<>(mSelected);
    }

    boolean isSelected(int position) {
        return mSelected.contains(position);
    }
}
