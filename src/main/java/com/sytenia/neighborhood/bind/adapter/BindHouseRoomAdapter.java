/*
 * Feeds a list view with BindRoom entries, each row showing the value of getN() in
 * item_bind_house_general. Rows are recycled through the ViewHolder held in each view's tag.
 */
package com.sytenia.neighborhood.bind.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.bind.BindRoom;

import java.util.List;

public class BindHouseRoomAdapter extends BaseAdapter {
    private List<BindRoom> lists;

    private Context ct;

    public BindHouseRoomAdapter(Context ct, List<BindRoom> lists) {
        this.lists = lists;
        this.ct = ct;
    }

    @Override
    public int getCount() {
        // Requires a non-null list, since size() is called without a check.
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and its TextView looked up once; recycled rows take the
        // holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(ct, R.layout.item_bind_house_general, null);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BindRoom item = lists.get(position);

        holder.name.setText(item.getN());
        return convertView;
    }

    class ViewHolder {
        public TextView name;
    }
}
