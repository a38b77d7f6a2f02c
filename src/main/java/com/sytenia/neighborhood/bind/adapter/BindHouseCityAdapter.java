/*
 * Feeds a list view with CityInfo entries, one row per city showing its city name in
 * item_bind_house_general. Rows are inflated only when no recycled view is offered, and the
 * ViewHolder kept in the view tag saves repeated findViewById calls.
 */
package com.sytenia.neighborhood.bind.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.model.user.CityInfo;

import java.util.List;

public class BindHouseCityAdapter extends BaseAdapter {
    private List<CityInfo> lists;

    private Context ct;

    public BindHouseCityAdapter(Context ct, List<CityInfo> lists) {
        this.lists = lists;
        this.ct = ct;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem and getView are never asked for a position.
        return lists != null ? lists.size() : 0;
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
        // A recycled row already carries its ViewHolder in the tag, so only new rows are inflated
        // and looked up.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(ct, R.layout.item_bind_house_general, null);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CityInfo item = lists.get(position);

        holder.name.setText(item.getCityname());
        return convertView;
    }

    class ViewHolder {
        public TextView name;
    }
}
