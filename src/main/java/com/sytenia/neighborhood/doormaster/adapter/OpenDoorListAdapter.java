/*
 * Adapts a list of door entries for a ListView, one row per entry showing its door name.
 */
package com.sytenia.neighborhood.doormaster.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.doormaster.OpenDoorInfo;

import java.util.ArrayList;
import java.util.List;

public class OpenDoorListAdapter extends BaseAdapter {

    private Context ct;
    private List<OpenDoorInfo> lists;

    /**
     * Keeps the passed list by reference; a null list becomes an empty one, so getCount returns 0
     * instead of failing.
     */
    public OpenDoorListAdapter(Context ct, List<OpenDoorInfo> lists) {
        this.ct = ct;
        this.lists = lists;
        if (this.lists == null) {
            this.lists = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public OpenDoorInfo getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids do not stay with an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a new row is inflated and gets its TextView cached in the tag; recycled rows reuse
        // the cached holder and skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(ct, R.layout.item_open_door_list, null);
            holder.tv = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OpenDoorInfo entity = getItem(position);
        holder.tv.setText(entity.getDoorName());
        return convertView;
    }

    static class ViewHolder {
        private TextView tv;
    }

}
