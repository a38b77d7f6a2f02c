/*
 * Feeds a list view with PropertyCommunityInfo entries, each row showing its org name in
 * item_bind_house_general. Recycled rows reuse the ViewHolder stored in their tag.
 */
package com.sytenia.neighborhood.bind.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.property.PropertyCommunityInfo;

import java.util.List;

public class BindHouseGeneralAdapter extends BaseAdapter {
    private List<PropertyCommunityInfo> lists;

    private Context ct;

    public BindHouseGeneralAdapter(Context ct, List<PropertyCommunityInfo> lists) {
        this.lists = lists;
        this.ct = ct;
    }

    @Override
    public int getCount() {
        // The list must not be null: unlike BindHouseCityAdapter, a null list here throws
        // NullPointerException.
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(ct, R.layout.item_bind_house_general, null);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            // The text colour is set once when the row is inflated, because recycled rows keep it
            // and getView only changes the text.
            holder.name.setTextColor(ContextCompat.getColor(ct, R.color.color_303030));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PropertyCommunityInfo item = lists.get(position);

        holder.name.setText(item.getOrgname());
        return convertView;
    }

    class ViewHolder {
        public TextView name;
    }
}
