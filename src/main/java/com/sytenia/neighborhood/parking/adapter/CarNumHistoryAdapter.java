/*
 * Shows a list of strings, one per row, in the item_open_door_list layout, reusing rows through a
 * ViewHolder in the view's tag. getItem returns the string and getItemId returns the position.
 */
package com.sytenia.neighborhood.parking.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvivik.xinghe.R;

import java.util.List;

public class CarNumHistoryAdapter extends BaseAdapter {

    private List<String> lists;
    private Context context;

    public CarNumHistoryAdapter(Context context, List<String> lists) {
        this.context = context;
        // The list is held by reference, so changes to it show only after the adapter is notified.
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int i) {
        return lists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewholder;
        if (convertView == null) {
            viewholder = new ViewHolder();
            // Inflated without a parent, so the root layout parameters in the XML are not applied
            // by inflate.
            convertView = View.inflate(context, R.layout.item_open_door_list, null);
            viewholder.tv = convertView.findViewById(R.id.tv);

            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }

        viewholder.tv.setText(lists.get(i));

        return convertView;
    }

    class ViewHolder {
        private TextView tv;
    }
}
