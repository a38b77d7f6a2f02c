/*
 * Adapter that shows each TopicListBean as one plain TextView built in code, reusing recycled rows
 * so that only the text is set per position.
 */
package com.sytenia.neighborhood.community.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytenia.neighborhood.community.model.TopicListBean;

import java.util.List;

/**
 * Topic rows of the topic picker: one line with the topic name. The list is kept by reference,
 * so the screen fills it and calls notifyDataSetChanged.
 */
public class CommSelectionAdapter extends BaseAdapter {

    private final Context context;
    private final List<TopicListBean> data;

    public CommSelectionAdapter(Context context, List<TopicListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows can be cast straight to TextView because this adapter's getView only ever
        // returns TextViews.
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(context);
            // 15dp is turned into pixels for the current screen, e.g. 15 × density 2.0 = 30px on
            // each side; the text size is in sp so it follows the user's font scale.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
            tv.setPadding(pad, pad, pad, pad);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        // The name is wrapped in hash marks, so a topic named Pets shows as #Pets#.
        tv.setText("#" + data.get(position).getName() + "#");
        return tv;
    }
}
